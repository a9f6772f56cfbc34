/*
 * Handles the buttons of Qrcode, chosen by mode. Modes 0, 1 and 2 each ask for one permission and
 * then set the level seek bar and its value text to the mode's own number. Mode 0 asks for
 * location, 1 for storage and 2 for the camera. Any other mode asks for storage permissions and
 * then calls sendAttendance. The binding is read again before each use and throws if it is not yet
 * initialized.
 */
package app.listeners;

import android.view.View;

import com.valviria.sarasys.Qrcode;

import databinding.ActivityQrcodeBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtil;

/**
 * Shared listener for the buttons shown in {@code Qrcode}:
 * the three seek bar preset buttons and the send attendance button.
 */
public final class QrcodeClickListener implements View.OnClickListener {
    public final Qrcode owner;
    public final int mode;

    public QrcodeClickListener(Qrcode owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Qrcode activityQrcode = owner;
        ActivityQrcodeBinding bin;
        switch (mode) {
            // Each preset sets progress and text to the same number, so mode 1 leaves the bar at 1
            // showing "1".
            case 0:
                AppUtil.requestLocationPermissions(activityQrcode, activityQrcode);
                bin = activityQrcode.binding;
                if (bin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bin = null;
                }

                // If a SeekBarProgressListener is attached, setProgress already writes the text
                // when the value changes. The explicit setText below also covers a bar that was
                // already at this value.
                bin.levelSeekBar.setProgress(0);
                bin = activityQrcode.binding;
                if (bin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bin = null;
                }

                bin.valueText.setText("0");
                break;
            case 1:
                AppUtil.requestStoragePermissions(activityQrcode, activityQrcode);
                bin = activityQrcode.binding;
                if (bin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bin = null;
                }

                bin.levelSeekBar.setProgress(1);
                bin = activityQrcode.binding;
                if (bin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bin = null;
                }

                bin.valueText.setText("1");
                break;
            case 2:
                // The permission order differs from Mmovil's presets, where mode 0 is the camera
                // and mode 2 is location.
                AppUtil.requestCameraPermission(activityQrcode, activityQrcode);
                bin = activityQrcode.binding;
                if (bin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bin = null;
                }

                bin.levelSeekBar.setProgress(2);
                bin = activityQrcode.binding;
                if (bin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bin = null;
                }

                bin.valueText.setText("2");
                break;
            // sendAttendance runs right after the storage request, without waiting for the user's
            // answer in this method.
            default:
                AppUtil.requestStoragePermissions(activityQrcode, activityQrcode);
                activityQrcode.sendAttendance();
        }
    }
}
