package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class StatisticsHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so the row can reach the adapter that created it.
     */
    public final StatisticsAdapter2 adapter;

    public StatisticsHolder(StatisticsAdapter2 adapter, View view) {
        super(view);
        this.adapter = adapter;
    }
}
