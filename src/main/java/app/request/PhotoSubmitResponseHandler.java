package app.request;

import errors.ErrorFormatter;

import kotlin.jvm.internal.Ref.BooleanRef;

import runtime.KotlinIntrinsics;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.Response.Listener;

import org.json.JSONObject;

/**
 * Completes a photo-related attendance reply; tag9 chooses whether a photo is sent along.
 */
public final class PhotoSubmitResponseHandler implements Listener {
    public final BooleanRef pending;
    public final Context context;
    public final String currentPhotoPatb;
    public final byte[] photo;
    public final String state1;
    public final String tag1;
    public final String tag3;
    public final String tag4;
    public final String tag5;
    public final String tag6;
    public final String tag8;
    public final String tag9;

    public PhotoSubmitResponseHandler(BooleanRef pending, String tag9, Context context, String tag1, String state1, String tag4, String tag5, String tag3, String tag6, String tag8, String currentPhotoPatb, byte[] photo) {
        this.pending = pending;
        this.tag9 = tag9;
        this.context = context;
        this.tag1 = tag1;
        this.state1 = state1;
        this.tag4 = tag4;
        this.tag5 = tag5;
        this.tag3 = tag3;
        this.tag6 = tag6;
        this.tag8 = tag8;
        this.currentPhotoPatb = currentPhotoPatb;
        this.photo = photo;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;

        // Set before parsing, so the record counts as submitted regardless of the reply.
        this.pending.element = true;
        try {
            String emptyText = "";
            if (!Intrinsics.areEqual(response, emptyText)) {
                JSONObject responseObj = new JSONObject(response);
                String code = responseObj.getString("axiza");

                int parseInt = Integer.parseInt(code);
                String message = responseObj.getString("axize");
                if (parseInt == 165) {
                    // On code 165 the action depends on tag9: "2411" always finishes without a
                    // photo, "2422" includes the photo only when currentPhotoPatb is non-empty,
                    // and any other tag9 does nothing.
                    if (Intrinsics.areEqual(this.tag9, "2411")) {

                        KotlinIntrinsics.finishAttendance(this.context, this.tag1, this.state1, this.tag4, this.tag5, this.tag3, this.tag6, message, this.tag8);
                    } else if (Intrinsics.areEqual(this.tag9, "2422")) {
                        // An empty path means no photo was taken, so the plain finish is used and
                        // the photo bytes are not passed.
                        if (Intrinsics.areEqual(this.currentPhotoPatb, emptyText)) {

                            KotlinIntrinsics.finishAttendance(this.context, this.tag1, this.state1, this.tag4, this.tag5, this.tag3, this.tag6, message, this.tag8);
                        } else {

                            KotlinIntrinsics.finishAttendanceWithPhoto(this.context, this.tag1, this.state1, this.tag4, this.tag5, this.tag3, this.tag6, message, this.tag8, this.currentPhotoPatb, this.photo);
                        }
                    }
                } else {
                    // A non-165 code shows the server's "axize" message.
                    Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this.context, "Sin Asistencia", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {

            // Any parse failure is printed and its message toasted; the message may be null for
            // some exceptions.
            String description = ErrorFormatter.format(e, ErrorFormatter.withPrefix(e, "SubeASync: StringRequest -> "));

            System.out.println(description);
            Toast.makeText(this.context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
