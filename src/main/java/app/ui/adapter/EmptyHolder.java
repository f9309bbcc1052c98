/*
 * Plain view holder wrapping a row view; it stores nothing beyond the view.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmptyHolder extends RecyclerView.ViewHolder {
    public EmptyHolder(StatisticAdapter adapter, View view) {
        super(view);
    }
}
