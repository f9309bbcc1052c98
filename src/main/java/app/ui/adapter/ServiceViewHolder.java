/*
 * Holds one service icon row view and its MenuSwiperAdapter, whose context the bind code uses for
 * Glide.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ServiceViewHolder extends ViewHolder {
    public final MenuSwiperAdapter adapter;

    public ServiceViewHolder(MenuSwiperAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
