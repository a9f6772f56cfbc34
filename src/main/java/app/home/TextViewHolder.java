/*
 * Holds the TextView of one TextAdapter row, found once at construction so each bind sets text
 * without another lookup; a row layout lacking that id throws.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import com.valviria.sarasys.R;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewHolder extends ViewHolder {
    public final TextView textView;

    public TextViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tvr_wfeca);
        Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.tvr_wfeca)");
        this.textView = (TextView) findViewById;
    }
}
