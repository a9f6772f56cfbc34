package ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of the home layouts: layout 0 is MainActivity's, 1 is Main2's. */
public final class ScreenBinding {
    public final ImageView thirdView;
    public final RecyclerView recyclerView;
    public final TextView secondView;
    public final TextView firstView;

    public ScreenBinding(ConstraintLayout rootView, ImageView thirdView, RecyclerView recyclerView, TextView secondView, TextView firstView, int layout) {
        this.thirdView = thirdView;
        this.recyclerView = recyclerView;
        this.secondView = secondView;
        this.firstView = firstView;
    }
}
