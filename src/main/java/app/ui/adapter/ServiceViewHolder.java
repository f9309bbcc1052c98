package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.m1_2;

public final class ServiceViewHolder extends m1_2 {
    public final ServiceAdapter2 adapter;

    /**
     * Keeps the creating adapter so row code can reach its state.
     */
    public ServiceViewHolder(ServiceAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
