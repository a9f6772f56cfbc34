/*
 * Inflates activity_qrcode without a parent and finds its seek bar and value text; Qrcode shows
 * root and takes the mark type from the seek bar's progress.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valviria.sarasys.R;

/** Binding of activity_qrcode. */
public final class ActivityQrcodeBinding {
    public final View root;
    public final SeekBar levelSeekBar;
    public final TextView valueText;

    public ActivityQrcodeBinding(View root, SeekBar levelSeekBar, TextView valueText) {
        this.root = root;
        this.levelSeekBar = levelSeekBar;
        this.valueText = valueText;
    }

    public static ActivityQrcodeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_qrcode, null, false);
        // A missing id leaves the matching field null, because findViewById returns null in that
        // case.
        return new ActivityQrcodeBinding(root, root.findViewById(R.id.level_seek_bar), root.findViewById(R.id.value_text));
    }
}
