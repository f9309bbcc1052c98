/*
 * Row holder for a contact; it keeps its ContactAdapter so binding can reach the adapter's context
 * and shared image options.
 */
package app.ui.adapter;

import android.view.View;

public final class ContactViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public final ContactAdapter adapter;
  public static final int VIEW_TYPE = 0;

  public ContactViewHolder(ContactAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
  }
}
