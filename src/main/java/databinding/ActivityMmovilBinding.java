/*
 * Inflates activity_mmovil without a parent and finds the seek bar and two text views in it.
 * Mmovil shows root as its content and reads the seek bar's progress to get the mark type.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valviria.sarasys.R;

/** Binding of activity_mmovil. */
public final class ActivityMmovilBinding {
    public final View root;
    public final SeekBar levelSeekBar;
    public final TextView valueText;
    public final TextView titleText;

    public ActivityMmovilBinding(View root, SeekBar levelSeekBar, TextView valueText, TextView titleText) {
        this.root = root;
        this.levelSeekBar = levelSeekBar;
        this.valueText = valueText;
        this.titleText = titleText;
    }

    public static ActivityMmovilBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_mmovil, null, false);
        // titleText comes from the view with id mark_title, which Mmovil.showTitle fills.
        return new ActivityMmovilBinding(root, root.findViewById(R.id.level_seek_bar), root.findViewById(R.id.value_text),
                root.findViewById(R.id.mark_title));
    }
}
