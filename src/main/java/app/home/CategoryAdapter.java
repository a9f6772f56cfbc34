/*
 * Binds a list of Category entries to RecyclerView rows, each showing a title and an image looked
 * up by drawable name. onCreateViewHolder inflates the row layout and fills a MenuItemViewHolder's
 * three view fields. onBindViewHolder writes the category into them and attaches a
 * MenuItemClickListener holding that category and this adapter.
 */
package app.home;

import errors.ErrorFormatter;

import java.util.Collections;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valviria.sarasys.R;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.List;

public final class CategoryAdapter extends Adapter {
    public final Context context;
    public List items;

    public CategoryAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "cont");
        this.context = context;
        // The immutable empty list gives zero rows until the public items field is assigned.
        this.items = Collections.emptyList();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;

        Category category = (Category) this.items.get(position);
        try {
            menuItemViewHolder.titleView.setText(category.title);

            ImageView imageView = menuItemViewHolder.imageView;
            Context context = this.context;
            String imageName = category.imageName;
            Intrinsics.checkNotNullParameter(context, "contx");
            Intrinsics.checkNotNullParameter(imageName, "imageName");
            Resources resources = context.getResources();
            // getIdentifier returns 0 when no drawable in this package has that name.
            imageView.setImageResource(resources.getIdentifier(imageName, "drawable", context.getPackageName()));

            // A fresh listener is attached on every bind, so a recycled row opens the screen for
            // its current category.
            menuItemViewHolder.layout.setOnClickListener(new MenuItemClickListener(category, this));
        } catch (Exception e) {
            String message = ErrorFormatter.format(e, ErrorFormatter.withPrefix(e, "Main2cad: onBindViewHolder -> "));
            System.out.println(message);
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main2, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        MenuItemViewHolder menuItemViewHolder = new MenuItemViewHolder(inflate);
        // Each of the three lookups must find its view; a missing id fails the null check and
        // throws.
        View findViewById = inflate.findViewById(R.id.ivlm2_figur1);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.ivlm2_figur1)");
        menuItemViewHolder.imageView = (ImageView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.tvlm2_titul1);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.tvlm2_titul1)");
        menuItemViewHolder.titleView = (TextView) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.rvlm2_relat1);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.rvlm2_relat1)");
        menuItemViewHolder.layout = (RelativeLayout) findViewById3;
        return menuItemViewHolder;
    }
}
