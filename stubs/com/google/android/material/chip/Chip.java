// Stand-in for Material's Chip; only the listener field i that CheckChangeListener reads.
package com.google.android.material.chip;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;

public class Chip extends CheckBox {
    public CompoundButton.OnCheckedChangeListener i;
    public Chip(Context c) { super(c); }
}
