/*
 * Row holder for ServiceIconAdapter that keeps a reference to the adapter that created it.
 */
package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ServiceIconHolder extends ViewHolder {

    public final ServiceIconAdapter adapter;

    public ServiceIconHolder(ServiceIconAdapter serviceIconAdapter, View view) {
        super(view);
        this.adapter = serviceIconAdapter;
    }
}
