/*
 * Row holder that keeps its CategoryAdapter so binding can read the adapter's selectedPosition.
 */
package app.ui.adapter;

import android.view.View;

public final class CategoryViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
  public final CategoryAdapter adapter;

  public CategoryViewHolder(CategoryAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
  }
}
