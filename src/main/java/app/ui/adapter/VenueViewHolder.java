/*
 * Holds one venue card view and its VenueHorizontalAdapter, whose context and listener the click
 * handlers use.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class VenueViewHolder extends ViewHolder {
    public final VenueHorizontalAdapter adapter;

    public VenueViewHolder(VenueHorizontalAdapter adapter, View itemView) {
        super(itemView);
        this.adapter =adapter;
    }
}
