/*
 * Gets the phrases of the day. refresh posts a form body holding one JSON object;
 * PhraseSyncHandler receives the reply, and RequestCallback only prints errors. savePhrase writes
 * one phrase into tcfresacab, which must already exist.
 */
package refresh;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONException;
import org.json.JSONObject;

import app.database.AppDatabaseHelper;
import app.phrases.PhraseSyncHandler;
import app.request.TextBodyRequest;
import app.util.AppUtil;
import common.RequestCallback;
import kotlin.jvm.internal.Ref.BooleanRef;
import support.Helpers;
import util.AppConstants;

/** The phrases of the day: asks the server for them and stores each one in tcfresacab. */
public final class PhraseRefresher {
    public static final String ENDPOINT = "frases";

    public static void refresh(Context context) {
        JSONObject request = new JSONObject();
        try {
            request.put("ppz", AppConstants.EXTRA_VALUE);
            request.put("rrz", AppConstants.API_KEY);
            request.put("ttz", AppUtil.formatDate(1, 0));
        } catch (JSONException e) {
            // put fails only on a null name or a non-finite number, and the names here are
            // literals, so the checked exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        PhraseSyncHandler handler = new PhraseSyncHandler(new BooleanRef(), 0, context);
        // The body is the object inside brackets, e.g. orgaz=[{"ppz":…,"rrz":…,"ttz":…}].
        Helpers.getRequestQueue(context).add(new TextBodyRequest(AppConstants.BASE_URL + ENDPOINT, "orgaz=[" + request + "]",
                handler, new RequestCallback(0), 0));
    }

    public static void savePhrase(int id, int active, Context context, String name, String detail) {
        SQLiteDatabase db = new AppDatabaseHelper(context).getWritableDatabase();
        try {
            // idfre is the primary key, so a phrase already stored under the same id is replaced
            // rather than duplicated.
            db.execSQL("INSERT OR REPLACE INTO tcfresacab (idfre, nombrez, detayez, acvivez) VALUES (?, ?, ?, ?);",
                    new Object[]{id, name, detail, active});
        } finally {
            db.close();
        }
    }
}
