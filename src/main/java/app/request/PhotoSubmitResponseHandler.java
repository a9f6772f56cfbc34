/*
 * Volley string listener for an attendance submission that may carry a photo. It sets the shared
 * pending flag and parses the JSON reply. On code 165 it finishes the attendance through
 * AttendanceMarks, with or without the photo. Any other code makes it toast the server message,
 * and an empty reply shows "Sin Asistencia". Any exception while handling the reply is printed
 * with a prefix and its message is toasted.
 */
package app.request;

import errors.ErrorFormatter;

import kotlin.jvm.internal.Ref.BooleanRef;

import runtime.AttendanceMarks;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

public final class PhotoSubmitResponseHandler implements Listener {
    public final BooleanRef pending;
    public final Context context;
    public final String photoPath;
    public final byte[] photo;
    public final String dateTime;
    public final String user;
    public final String address;
    public final String type;
    public final String position;
    public final String note;
    public final String device;
    public final String tag9;

    public PhotoSubmitResponseHandler(BooleanRef pending, String tag9, Context context, String user, String dateTime, String type, String position, String address, String note, String device, String photoPath, byte[] photo) {
        this.pending = pending;
        this.tag9 = tag9;
        this.context = context;
        this.user = user;
        this.dateTime = dateTime;
        this.type = type;
        this.position = position;
        this.address = address;
        this.note = note;
        this.device = device;
        this.photoPath = photoPath;
        this.photo = photo;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;

        // Set before the try, so the caller sees the reply as handled even when parsing fails.
        this.pending.element = true;
        try {
            // This one empty string serves both as the empty-reply check and as the
            // empty-photoPath check below.
            String emptyText = "";
            if (!Intrinsics.areEqual(response, emptyText)) {
                JSONObject responseObj = new JSONObject(response);
                String code = responseObj.getString("axiza");

                // A non-numeric "axiza" value throws NumberFormatException, which the catch block
                // reports like any other parse error.
                int parseInt = Integer.parseInt(code);
                String message = responseObj.getString("axize");
                if (parseInt == 165) {
                    // On code 165 the action depends on tag9: "2411" always finishes without a
                    // photo, "2422" includes the photo only when photoPath is non-empty,
                    // and any other tag9 does nothing.
                    if (Intrinsics.areEqual(this.tag9, "2411")) {

                        // The server message is passed after note and before device, so it is
                        // stored with the record.
                        AttendanceMarks.finishAttendance(this.context, this.user, this.dateTime, this.type, this.position, this.address, this.note, message, this.device);
                    } else if (Intrinsics.areEqual(this.tag9, "2422")) {
                        if (Intrinsics.areEqual(this.photoPath, emptyText)) {

                            AttendanceMarks.finishAttendance(this.context, this.user, this.dateTime, this.type, this.position, this.address, this.note, message, this.device);
                        } else {

                            // For example, tag9 "2422" with photoPath "img.jpg" lands here and
                            // adds both the path and the photo bytes. With an empty photoPath, the
                            // call above runs instead.
                            AttendanceMarks.finishAttendanceWithPhoto(this.context, this.user, this.dateTime, this.type, this.position, this.address, this.note, message, this.device, this.photoPath, this.photo);
                        }
                    }
                } else {
                    Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.context, "Sin Asistencia", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

            // The prefix marks where the error came from in the printed output.
            String description = ErrorFormatter.format(e, ErrorFormatter.withPrefix(e, "SubeASync: StringRequest -> "));

            System.out.println(description);
            Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
