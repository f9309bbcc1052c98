/*
 * Holds one tab row view and its TabAdapter, whose selectedPosition the bind code reads.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class TabViewHolder extends ViewHolder {
    public final TabAdapter adapter;

    public TabViewHolder(TabAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
