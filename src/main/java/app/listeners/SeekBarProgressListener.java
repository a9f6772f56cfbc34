package app.listeners;

import android.widget.SeekBar;

import com.valviria.sarasys.Mmovil;
import com.valviria.sarasys.Qrcode;

import databinding.ActivityMmovilBinding;
import databinding.ActivityQrcodeBinding;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared seek bar listener for the {@code Mmovil} (mode 0) and {@code Qrcode} activities.
 * It shows the current progress in the activity's value text.
 */
public final class SeekBarProgressListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Typed as AppCompatActivity so that both activities fit; mode 0 casts owner to Mmovil and any
     * other mode to Qrcode.
     */
    public final AppCompatActivity owner;
    public final int mode;

    public SeekBarProgressListener(AppCompatActivity owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ActivityMmovilBinding bin = ((Mmovil) owner).binding;
                if (bin == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bin = null;
                }

                // Runs on user and programmatic changes alike, since fromUser is ignored; progress
                // 2 shows as "2".
                bin.valueText.setText(String.valueOf(progress));
                break;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                ActivityQrcodeBinding bind = ((Qrcode) owner).binding;
                if (bind == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    bind = null;
                }

                bind.valueText.setText(String.valueOf(progress));
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Both tracking callbacks only check seekBar; the touch start and stop have no other effect.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
            default:
                Intrinsics.checkNotNullParameter(seekBar, "seekBar");
                break;
        }
    }
}
