/*
 * Keeps a header row view together with its IconServiceAdapter, so code handling the row can reach
 * that adapter.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class HeaderViewHolder extends ViewHolder {
    public final IconServiceAdapter adapter;

    public HeaderViewHolder(IconServiceAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
