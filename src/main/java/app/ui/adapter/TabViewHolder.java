package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.m1_2;

public final class TabViewHolder extends m1_2 {
    public final TabAdapter adapter;

    /**
     * Keeps the creating adapter so row code can reach its state.
     */
    public TabViewHolder(TabAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
