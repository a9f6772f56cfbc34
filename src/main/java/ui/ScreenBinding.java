/*
 * Holds the home screen's views, passed in already looked up. MainActivity's and Main2's layouts
 * share this class, and the layout number is not kept, so both expose the same four fields.
 */
package ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the home layouts: layout 0 is MainActivity's, 1 is Main2's. */
public final class ScreenBinding {
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView phraseText;
    public final TextView titleText;

    public ScreenBinding(ConstraintLayout rootView, ImageView imageView, RecyclerView recyclerView, TextView phraseText, TextView titleText, int layout) {
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.phraseText = phraseText;
        this.titleText = titleText;
    }
}
