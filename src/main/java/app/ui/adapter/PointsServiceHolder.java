/*
 * Row holder for PointsServiceAdapter that keeps a reference to the adapter that created it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class PointsServiceHolder extends ViewHolder {

    public final PointsServiceAdapter adapter;

    public PointsServiceHolder(PointsServiceAdapter pointsServiceAdapter, View view) {
        super(view);
        this.adapter = pointsServiceAdapter;
    }
}
