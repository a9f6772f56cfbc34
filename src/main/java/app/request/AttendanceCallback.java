/*
 * Volley response listener with two modes fixed by which constructor built it. Kind 0 handles the
 * string reply to an attendance submission: it sets the shared pending flag, parses the JSON reply
 * and either saves the record through AttendanceDao on code 165 or toasts the server message. Kind
 * 1 handles the NetworkResponse of an image upload and finishes the attendance through
 * AttendanceMarks when the reply code is 1300. The params field holds a different type in each
 * mode, so it and kind must always agree.
 */
package app.request;

import errors.ErrorFormatter;

import dao.AttendanceDao;

import kotlin.jvm.internal.Ref.BooleanRef;

import kotlin.text.Charsets;

import runtime.AttendanceMarks;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.Toast;

import java.io.Serializable;

import com.android.volley.NetworkResponse;
import com.android.volley.Response.Listener;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttendanceCallback implements Listener {
    /**
     * Holds the BooleanRef pending flag for kind 0 and the extra text8 string for kind 1;
     * onResponse casts it by kind.
     */
    public final Serializable params;
    public final Context context;
    public final String user;
    public final String dateTime;
    public final String type;
    public final String position;
    public final String address;
    public final String note;
    public final String text7;
    public final int kind;

    /**
     * Builds the kind 0 listener, whose pending flag is shared with the code that sent the
     * request.
     */
    public AttendanceCallback(BooleanRef pending, Context context, String user, String dateTime, String type, String position, String address, String note,
                              String text7) {
        this.kind = 0;
        this.params = pending;
        this.context = context;
        this.user = user;
        this.dateTime = dateTime;
        this.type = type;
        this.position = position;
        this.address = address;
        this.note = note;
        this.text7 = text7;
    }

    /**
     * Builds the kind 1 upload listener; text8 is kept in params and passed on last to
     * finishAttendance.
     */
    public AttendanceCallback(Context context, String user, String dateTime, String type, String position, String address, String note, String text7, String text8) {
        this.kind = 1;
        this.context = context;
        this.user = user;
        this.dateTime = dateTime;
        this.type = type;
        this.position = position;
        this.address = address;
        this.note = note;
        this.text7 = text7;
        this.params = text8;
    }

    @Override
    public final void onResponse(Object obj) {
        // The constructors set only kinds 0 and 1, so the default branch handles kind 1.
        switch (this.kind) {
            case 0 :
                BooleanRef pending = (BooleanRef) this.params;
                String response = (String) obj;

                // The flag is set before parsing, so it is true even when the reply is empty or
                // the parse fails.
                pending.element = true;
                try {
                    if (!Intrinsics.areEqual(response, "")) {
                        JSONObject responseObj = new JSONObject(response);
                        String code = responseObj.getString("axiza");

                        // A non-numeric code throws NumberFormatException, and a missing key
                        // throws JSONException; both land in the catch block below.
                        int parseInt = Integer.parseInt(code);
                        String message = responseObj.getString("axize");
                        if (parseInt == 165) {

                            // The server message goes in as the eighth argument, ahead of text7.
                            AttendanceDao.saveAttendance(this.context, this.user, this.dateTime, this.type, this.position, this.address, this.note, message, this.text7);
                        } else {
                            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // An empty reply only shows "Sin Asistencia"; nothing is saved.
                        Toast.makeText(this.context, "Sin Asistencia", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                    // The failure is printed with a prefix, and the exception's own message is
                    // shown to the user.
                    String description = ErrorFormatter.format(e, ErrorFormatter.withPrefix(e, "Config: swcFrege.setOnCheckedChangeListener -> "));

                    System.out.println(description);
                    Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_SHORT).show();
                }
                return;
            default :
                String text8 = (String) this.params;
                NetworkResponse networkResponse = (NetworkResponse) obj;

                // Printed before the body is read, so it appears even when the code is not 1300.
                String logMessage = "Imagen cargada";

                System.out.println(logMessage);
                byte[] data = networkResponse.data;

                try {
                    // The raw bytes are decoded as UTF-8 before the "axiza" code is read.
                    String uploadCode = new JSONObject(new String(data, Charsets.UTF_8)).getString("axiza");

                    // Any code other than 1300 is silently ignored.
                    if (Integer.parseInt(uploadCode) == 1300) {

                        AttendanceMarks.finishAttendance(this.context, this.user, this.dateTime, this.type, this.position, this.address, this.note, this.text7, text8);
                    }
                } catch (JSONException e) {
                    // A JSONException leaves onResponse unchecked. A NumberFormatException from
                    // parseInt is not caught here and propagates as well.
                    throw sneakyThrow(e);
                }
                return;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception is thrown
        // unchanged. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
