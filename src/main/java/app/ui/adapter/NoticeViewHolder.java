/*
 * Holds one notice row view and the NoticeAdapter that created it, so code given the holder can
 * reach the adapter.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class NoticeViewHolder extends ViewHolder {
    public final NoticeAdapter adapter;

    public NoticeViewHolder(NoticeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
