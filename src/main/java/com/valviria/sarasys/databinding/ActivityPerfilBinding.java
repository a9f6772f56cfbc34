/*
 * Inflates the profile layout and looks up its three text fields once, so the screen reads them
 * through fields instead of repeated lookups.
 */
package com.valviria.sarasys.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.valviria.sarasys.R;

/** Binding of Perfil's layout: the RUC/RUT, user and password fields. */
public final class ActivityPerfilBinding {
    private final View rootView;
    public final EditText rucEdit;
    public final EditText userEdit;
    public final EditText claveEdit;

    private ActivityPerfilBinding(View rootView) {
        this.rootView = rootView;
        this.rucEdit = rootView.findViewById(R.id.rucEdit);
        this.userEdit = rootView.findViewById(R.id.userEdit);
        this.claveEdit = rootView.findViewById(R.id.claveEdit);
    }

    public static ActivityPerfilBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and is not attached; it appears only once the caller
        // puts getRoot() on screen.
        return new ActivityPerfilBinding(inflater.inflate(R.layout.activity_perfil, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
