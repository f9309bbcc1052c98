/*
 * Row holder that keeps the StatisticsAdapter that created it as a final field next to the
 * inflated item view.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class StatisticsViewHolder extends RecyclerView.ViewHolder {
    @NotNull
    public final StatisticsAdapter adapter;

    public StatisticsViewHolder(@NotNull StatisticsAdapter adapter, @NotNull View itemView) {
        super(itemView);
        this.adapter=adapter;
    }
}
