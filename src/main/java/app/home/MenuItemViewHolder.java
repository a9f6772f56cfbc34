/*
 * Holds one category row's image, title and clickable layout; CategoryAdapter.onCreateViewHolder
 * assigns all three after construction.
 */
package app.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class MenuItemViewHolder extends ViewHolder {
    public ImageView imageView;
    public RelativeLayout layout;
    public TextView titleView;

    public MenuItemViewHolder(View view) {
        super(view);
    }
}
