package com.google.android.material.datepicker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of Acerca's layout, in the order of its lookups: g is the version, h the about text. */
public final class d_2 {
    public final View g;
    public final View h;

    public d_2(ConstraintLayout a, ImageView b, RelativeLayout c, TextView d, TextView e, TextView f, TextView g, TextView h) {
        this.g = g;
        this.h = h;
    }
}
