package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ServiceViewHolder extends ViewHolder {
    public final ServiceAdapter2 adapter;

    /**
     * Keeps the creating adapter so row code can reach its state.
     */
    public ServiceViewHolder(ServiceAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
