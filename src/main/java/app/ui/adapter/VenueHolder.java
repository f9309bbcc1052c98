/*
 * View holder that keeps its VenueAdapter so binding and CoverLoadListener can reach the adapter's
 * state.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class VenueHolder extends RecyclerView.ViewHolder {
    public final VenueAdapter adapter;

    public VenueHolder(VenueAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
