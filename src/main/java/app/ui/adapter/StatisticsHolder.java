/*
 * View holder that keeps a reference to its owning StatisticsChildAdapter alongside the row view.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StatisticsHolder extends RecyclerView.ViewHolder {
    public final StatisticsChildAdapter adapter;

    public StatisticsHolder(StatisticsChildAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
