/*
 * Holds one badge row view together with its BadgeAdapter, so bind code can reach the adapter's
 * context.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class BadgeViewHolder extends ViewHolder {
    public final BadgeAdapter adapter;

    public BadgeViewHolder(BadgeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
