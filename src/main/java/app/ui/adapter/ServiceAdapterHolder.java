/*
 * Row holder for ServiceAdapter that keeps a reference to the adapter that created it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ServiceAdapterHolder extends ViewHolder {

    public final ServiceAdapter adapter;

    public ServiceAdapterHolder(ServiceAdapter serviceAdapter, View view) {
        super(view);
        this.adapter = serviceAdapter;
    }
}
