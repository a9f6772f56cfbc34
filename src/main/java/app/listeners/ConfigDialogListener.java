/*
 * Closes the frege confirmation dialog in Config. Mode 0 keeps the switch on and calls
 * AppUtil.resetParams with 1; any other mode turns the switch off. CompoundButton only notifies
 * listeners when the state really changes. So setChecked(true) on the already-checked switch does
 * not run CheckChangeListener again. setChecked(false) does, and that listener sees the switch off
 * and shows no dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import com.valviria.sarasys.Config;

import kotlin.jvm.internal.Intrinsics;
import databinding.ActivityConfigBinding;
import app.util.AppUtil;

/**
 * Handles the buttons of the confirmation dialog displayed in {@code Config}.
 * Mode 0 confirms and checks the switch, any other mode unchecks it.
 */
public final class ConfigDialogListener implements DialogInterface.OnClickListener {
    public final Config owner;
    public final int mode;

    public ConfigDialogListener(Config owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Config activityConfig = owner;
        ActivityConfigBinding binding;
        switch (mode) {
            case 0:
                binding = activityConfig.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    binding = null;
                }

                binding.fregeSwitch.setChecked(true);
                // resetParams runs only on confirmation, after the switch state is set.
                AppUtil.resetParams(activityConfig, 1);
                dialog.dismiss();
                break;
            default:
                binding = activityConfig.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bin");
                    binding = null;
                }

                binding.fregeSwitch.setChecked(false);
                dialog.dismiss();
                break;
        }
    }
}
