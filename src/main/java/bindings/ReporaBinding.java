/*
 * Keeps the report screen's RecyclerView so the screen reaches its list through one named field.
 */
package bindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of Repora's layout (0x7f0c0037). */
public final class ReporaBinding {
    public final RecyclerView content;

    public ReporaBinding(ConstraintLayout root, RecyclerView content, int kind) {
        this.content = content;
    }
}
