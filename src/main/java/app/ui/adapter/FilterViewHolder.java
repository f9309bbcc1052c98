/*
 * Holds a category filter item view plus the adapter whose selected id and listener
 * ItemClickListener reads on click.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder
extends RecyclerView.ViewHolder {
    public final CategoryFilterAdapter adapter;

    public FilterViewHolder(CategoryFilterAdapter itemIdConsumer, View itemView) {
        super(itemView);
        this.adapter = itemIdConsumer;
    }
}
