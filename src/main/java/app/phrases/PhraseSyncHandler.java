/*
 * Shared callback object whose owner and argument fields take different types depending on which
 * interface method is called. As a Volley listener it parses a JSON "data" array and saves
 * matching phrases. As a task completion listener it dispatches an intent. As a critical section
 * it deletes events or records payload errors. As a task continuation it removes a key from an
 * entry store. A handler must be built with the owner and argument types its caller's method casts
 * to; otherwise the cast throws ClassCastException.
 */
package app.phrases;

import errors.ErrorFormatter;

import kotlin.jvm.internal.Ref.BooleanRef;

import messaging.IntentDispatcher;
import messaging.EntryStore;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

import refresh.PhraseRefresher;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.widget.Toast;

import java.util.Iterator;
import java.util.Map;

import com.android.volley.Response.Listener;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason;

import upload.CachedEvent;
import upload.DaoHolder;

import persistence.EventDao;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection;

public final class PhraseSyncHandler implements Continuation, Listener, OnCompleteListener, CriticalSection {

    // Selects the work done by execute(): 1 deletes events, anything else records payload errors.
    public final int variant;
    /**
     * BooleanRef, IntentDispatcher, DaoHolder or EntryStore, depending on the method used.
     */
    public final Object owner;
    /**
     * Context, Intent, an Iterable of ids, a Map of counts, or a String key, depending on the
     * method used.
     */
    public final Object argument;

    public PhraseSyncHandler(Object owner, int variant, Object argument) {
        this.variant = variant;
        this.owner = owner;
        this.argument = argument;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object obj) {
        BooleanRef pms = (BooleanRef) this.owner;
        Context contx = (Context) this.argument;
        String response = (String) obj;
        Intrinsics.checkNotNullParameter(pms, "$pms");
        Intrinsics.checkNotNullParameter(contx, "$contx");
        // Set before parsing, so the flag is true even when the body is empty or parsing fails.
        pms.element = true;
        try {
            // An empty body skips parsing entirely, but the flag has already been set.
            if (!Intrinsics.areEqual(response, "")) {
                System.out.println("Existe frase");
                // A missing "data" key throws JSONException, which the catch below handles.
                JSONArray arrayS = new JSONObject(response).getJSONArray("data");
                int length = arrayS.length();
                for (int i = 0; i < length; i++) {
                    String string = arrayS.getJSONObject(i).getString("mamba");
                    Intrinsics.checkNotNullExpressionValue(string, "arrayS.getJSONObject(i).getString(\"mamba\")");
                    // A non-numeric value throws NumberFormatException; because the try covers the
                    // whole loop, the remaining elements are then skipped.
                    int mamba = Integer.parseInt(string);
                    String mambe = arrayS.getJSONObject(i).getString("mambe").toString();
                    String mambi = arrayS.getJSONObject(i).getString("mambi").toString();
                    String string2 = arrayS.getJSONObject(i).getString("mambo");
                    Intrinsics.checkNotNullExpressionValue(string2, "arrayS.getJSONObject(i).getString(\"mambo\")");
                    int mambo = Integer.parseInt(string2);
                    String string3 = arrayS.getJSONObject(i).getString("mambu");
                    Intrinsics.checkNotNullExpressionValue(string3, "arrayS.getJSONObject(i).getString(\"mambu\")");
                    int mambu = Integer.parseInt(string3);
                    // Only elements whose mamba equals 1500 are saved. Each other element shows
                    // its own toast, so three non-matching elements produce three toasts.
                    if (mamba == 1500) {
                        PhraseRefresher.savePhrase(mambo, mambu, contx, mambe, mambi);
                    } else {
                        Toast.makeText(contx, "No descargo frases del día", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            // The failure is printed rather than rethrown, so it never propagates out of
            // onResponse.
            String msgError2 = ErrorFormatter.format(e, ErrorFormatter.withPrefix(e, "FraseSync: StringRequest -> "));
            System.out.println(msgError2);
        }
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        IntentDispatcher dispatcher = (IntentDispatcher) this.owner;
        Intent intent = (Intent) this.argument;
        // The task's outcome is not checked; the intent is dispatched whether the task succeeded
        // or failed.
        dispatcher.dispatch(intent);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        switch (this.variant) {
            case 1:
                Iterable ids = (Iterable) this.argument;
                EventDao eventDao = (EventDao) ((DaoHolder) this.owner).eventDao;
                eventDao.getClass();
                // With no ids, no statement is built or run.
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + EventDao.joinIds(ids);
                    SQLiteDatabase database = eventDao.getDatabase();
                    SQLiteStatement statement = database.compileStatement(sql);
                    statement.execute();
                }
                break;
            default:
                // Each map entry becomes one CachedEvent with reason INVALID_PAYLOD. For example,
                // {"a"→2} records a single event with key "a" and value 2.
                Map<String, Integer> map = (Map) this.argument;
                DaoHolder daoHolder = (DaoHolder) this.owner;
                daoHolder.getClass();
                Iterator<Map.Entry<String, Integer>> it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // The Integer count is widened to long for the CachedEvent.
                    long value = ((Integer) entry.getValue()).intValue();
                    Reason type = Reason.INVALID_PAYLOD;
                    String key = (String) entry.getKey();
                    EventDao eventDao2 = (EventDao) daoHolder.errorDao;
                    eventDao2.getClass();
                    eventDao2.record(new CachedEvent(value, key, type));
                }
                break;
        }
        // Both branches work only through side effects and return null.
        return null;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        EntryStore store = (EntryStore) this.owner;
        String key = (String) this.argument;
        // The removal locks the store object itself, so it is serialised with any other code that
        // synchronizes on the same store.
        synchronized (store) {
            store.entries.remove(key);
        }
        // The task itself, rather than its result, becomes the value of the continued task.
        return task;
    }

}
