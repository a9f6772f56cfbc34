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

    /**
     * The caller's list is kept by reference, so later changes to it are read directly.
     */
    public TextAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolderBase, int i) {
        TextViewHolder textViewHolder = (TextViewHolder) viewHolderBase;
        Object obj = this.items.get(i);
        // Elements must be non-null TextItem instances. Null fails this check and any other type
        // fails the cast.
        Intrinsics.checkNotNullExpressionValue(obj, "list[position]");
        textViewHolder.textView.setText(((TextItem) obj).text);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // The row layout must hold the TextView that TextViewHolder looks up.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_repora, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new TextViewHolder(inflate);
    }
}
