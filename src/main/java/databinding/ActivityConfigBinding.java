/*
 * Holds the settings layout's three switches, passed in already looked up, so the screen reads and
 * sets each one through a named field.
 */
package databinding;

import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of Config's layout: its three switches. */
public final class ActivityConfigBinding {
    public final Switch remoteAssistSwitch;
    public final Switch profileEditSwitch;
    public final Switch fregeSwitch;

    public ActivityConfigBinding(ConstraintLayout rootView, Switch remoteAssistSwitch, Switch profileEditSwitch, Switch fregeSwitch) {
        this.remoteAssistSwitch = remoteAssistSwitch;
        this.profileEditSwitch = profileEditSwitch;
        this.fregeSwitch = fregeSwitch;
    }
}
