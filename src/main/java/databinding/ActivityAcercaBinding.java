/*
 * Holds the about screen's views, passed in already looked up; of the eight views it receives,
 * only the version and about texts are kept as fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of Acerca's layout, in the order of its lookups. */
public final class ActivityAcercaBinding {
    public final TextView versionText;
    public final TextView aboutText;

    public ActivityAcercaBinding(ConstraintLayout root, ImageView image, RelativeLayout footer, TextView footerText1, TextView footerText2, TextView titleText, TextView versionText, TextView aboutText) {
        this.versionText = versionText;
        this.aboutText = aboutText;
    }
}
