/*
 * Row holder that keeps a reference to its ServiceGridAdapter for use during binding.
 */
package app.ui.adapter;

import android.view.View;

public final class ServiceHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public final ServiceGridAdapter adapter;

  public ServiceHolder(ServiceGridAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
  }
}
