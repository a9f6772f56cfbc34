/*
 * Inflates activity_foto without a parent and finds the title field; Foto shows root and uses the
 * trimmed title text as the note of its photo mark.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.valviria.sarasys.R;

/** Binding of activity_foto. */
public final class ActivityFotoBinding {
    public final View root;
    public final EditText titleInput;

    public ActivityFotoBinding(View root, EditText titleInput) {
        this.root = root;
        this.titleInput = titleInput;
    }

    public static ActivityFotoBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_foto, null, false);
        return new ActivityFotoBinding(root, root.findViewById(R.id.title_input));
    }
}
