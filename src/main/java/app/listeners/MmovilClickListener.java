/*
 * Handles the buttons of Mmovil, chosen by mode. Modes 0, 1 and 2 each ask for one permission and
 * then set the level seek bar and its value text to the mode's own number. Mode 0 asks for the
 * camera, 1 for storage and 2 for location. Any other mode asks for storage permissions and calls
 * showTitle, leaving the seek bar unchanged. The binding is read again before each use and throws
 * if it is not yet initialized.
 */
package app.listeners;

import android.view.View;

import com.valviria.sarasys.Mmovil;

import databinding.ActivityMmovilBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.AppUtil;

/**
 * Shared listener for the buttons defined in {@code Mmovil}.
 * The behaviour is selected through the {@code mode} property.
 */
public final class MmovilClickListener implements View.OnClickListener {
    public final Mmovil owner;
    public final int mode;

    public MmovilClickListener(Mmovil owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        Mmovil activityMmovil = owner;
        ActivityMmovilBinding bin;
        switch (mode) {
            // The permission request comes first, so a binding failure below still leaves the
            // request made.
            case 0:
                AppUtil.requestCameraPermission(activityMmovil, activityMmovil);
                bin = activityMmovil.binding;
                if (bin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bin = null;
                }

                // If a SeekBarProgressListener is attached, setProgress already writes the text
                // when the value changes. The explicit setText below also covers a bar that was
                // already at this value.
                bin.levelSeekBar.setProgress(0);
                bin = activityMmovil.binding;
                if (bin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bin = null;
                }

                bin.valueText.setText("0");
                break;
            case 1:
                AppUtil.requestStoragePermissions(activityMmovil, activityMmovil);
                bin = activityMmovil.binding;
                if (bin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bin = null;
                }

                // For example, a bar at 2 moves to 1, and the text becomes "1" both through any
                // attached listener and through the setText below.
                bin.levelSeekBar.setProgress(1);
                bin = activityMmovil.binding;
                if (bin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bin = null;
                }

                bin.valueText.setText("1");
                break;
            case 2:
                AppUtil.requestLocationPermissions(activityMmovil, activityMmovil);
                bin = activityMmovil.binding;
                if (bin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bin = null;
                }

                bin.levelSeekBar.setProgress(2);
                bin = activityMmovil.binding;
                if (bin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bin = null;
                }

                bin.valueText.setText("2");
                break;
            // Unlike the three presets, this branch does not read the binding, so it works even
            // before the binding is set.
            default:
                AppUtil.requestStoragePermissions(activityMmovil, activityMmovil);
                activityMmovil.showTitle();
        }
    }
}
