package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder
extends RecyclerView.ViewHolder {
    /**
     * Kept so clicks can read and update the adapter's selected id.
     */
    public final ItemIdConsumer adapter;

    public FilterViewHolder(ItemIdConsumer itemIdConsumer, View itemView) {
        super(itemView);
        this.adapter = itemIdConsumer;
    }
}
