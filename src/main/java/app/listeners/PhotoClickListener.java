/*
 * Handles the two buttons of the Foto activity, chosen by mode. Mode 0 asks for the camera
 * permission and starts the picture capture only when the title field has text other than
 * whitespace. Any other mode shares the photo at the activity's photoPath through a FileProvider
 * content URI and a chooser. Sharing needs photoPath to be set, which depends on a capture having
 * happened first.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.valviria.sarasys.Foto;

import java.io.File;

import viewbinding.ActivityFotoBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.AppUtil;

public final class PhotoClickListener implements View.OnClickListener {
    public final int mode;
    public final Foto owner;

    public PhotoClickListener(Foto owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Foto activityThis = owner;
        ActivityFotoBinding bin;
        switch (mode) {
            case 0:
                // The camera permission is requested even when the title turns out to be empty.
                AppUtil.requestCameraPermission(activityThis, activityThis);
                bin = activityThis.binding;
                if (bin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bin = null;
                }

                // The title is trimmed first, so "  " counts as empty and shows the toast, while "
                // a " starts the capture.
                if (Intrinsics.areEqual(StringsKt.trim(bin.titleInput.getText().toString()).toString(), "")) {
                    Toast.makeText(activityThis, "Escriba un título", Toast.LENGTH_SHORT).show();
                    bin = activityThis.binding;
                    if (bin == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bin");
                        bin = null;
                    }

                    bin.titleInput.requestFocus();
                } else {
                    activityThis.dispatchTakePictureIntent();
                }
                break;
            default:
                // If no photo has been taken yet, this throws and no share starts.
                String path = activityThis.photoPath;
                if (path == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentPhotoPath");
                    path = null;
                }

                // getUriForFile throws IllegalArgumentException if the authority does not match a
                // declared FileProvider or the file lies outside its configured paths.
                Uri uri = FileProvider.getUriForFile(activityThis, "com.valviria.sarasys.fileprovider", new File(path));
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("image/*");
                shareIntent.putExtra("android.intent.extra.STREAM", uri);
                // The read, write and persistable grants are combined.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                // The chooser lets the user pick the receiving app each time, even if a default
                // exists.
                activityThis.startActivity(Intent.createChooser(shareIntent, "Share via"));
        }
    }
}
