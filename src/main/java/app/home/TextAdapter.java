/*
 * Shows a list of TextItem entries as RecyclerView rows, one line of text each. onCreateViewHolder
 * inflates the row layout into a TextViewHolder, and onBindViewHolder sets that holder's TextView
 * to the item's text.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valviria.sarasys.R;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class TextAdapter extends Adapter {
    public final ArrayList items;

    public TextAdapter(ArrayList items) {
        // The list is held by reference, so changes to it appear only after RecyclerView is
        // notified.
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        TextViewHolder textViewHolder = (TextViewHolder) holder;
        Object obj = this.items.get(position);
        // A null element at this position throws rather than binding an empty row.
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        textViewHolder.textView.setText(((TextItem) obj).text);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_repora, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new TextViewHolder(inflate);
    }
}
