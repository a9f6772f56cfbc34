package app.home;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recycler.AdapterHolder;
import recycler.ViewHolderBase;

import java.util.ArrayList;

import checks.KotlinIntrinsics;

public final class TextAdapter extends AdapterHolder {
    public final ArrayList items;

    /**
     * The caller's list is kept by reference, so later changes to it are read directly.
     */
    public TextAdapter(ArrayList arrayList) {
        this.items = arrayList;
    }

    @Override // recycler.AdapterHolder
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // recycler.AdapterHolder
    public final void onBindViewHolder(ViewHolderBase viewHolderBase, int i) {
        TextViewHolder textViewHolder = (TextViewHolder) viewHolderBase;
        Object obj = this.items.get(i);
        // Elements must be non-null TextItem instances. Null fails this check and any other type
        // fails the cast.
        KotlinIntrinsics.checkValueNotNull(obj, "list[position]");
        textViewHolder.textView.setText(((TextItem) obj).text);
    }

    @Override // recycler.AdapterHolder
    public final ViewHolderBase onCreateViewHolder(RecyclerView recyclerView) {
        KotlinIntrinsics.checkParameterNotNull(recyclerView, "parent");
        // The row layout must hold the TextView that TextViewHolder looks up.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(2131492920, recyclerView, false);
        KotlinIntrinsics.checkValueNotNull(inflate, "itemView");
        return new TextViewHolder(inflate);
    }
}
