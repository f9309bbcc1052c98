/*
 * Holds a row for ServiceListAdapter. While the adapter's itemWidth is still 0, it sets itemWidth
 * to the row's width plus both side margins, so 100 + 8 + 8 gives 116.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ServiceListViewHolder extends RecyclerView.ViewHolder {
    public final ServiceListAdapter adapter;
    public ServiceListViewHolder(ServiceListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        if (adapter.itemWidth == 0) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            adapter.itemWidth = lp.width + lp.leftMargin + lp.rightMargin;
        }
    }
}
