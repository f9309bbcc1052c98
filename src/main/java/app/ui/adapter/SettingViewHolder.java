package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.m1_2;

public final class SettingViewHolder extends m1_2 {
    public final ServiceAdapter3 adapter;

    /**
     * Keeps the creating adapter so row code can reach its state.
     */
    public SettingViewHolder(ServiceAdapter3 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
