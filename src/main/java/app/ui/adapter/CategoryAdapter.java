/*
 * RecyclerView adapter that shows category names as rows and highlights the row whose layout
 * position equals selectedPosition. Each bound row gets a ServiceClickAction as its click handler,
 * built from the holder, category, position and mode 0.
 */
package app.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.Category;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter {
  public final List categories;
  public final CategorySelectListener listener;
  /**
   * Starts at 0, so the first row is highlighted until the value changes.
   */
  public int selectedPosition = 0;

  public CategoryAdapter(List<Category> categories, CategorySelectListener listener) {
    this.categories = categories;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    // A null list shows as empty rather than throwing.
    return this.categories == null ? 0 : this.categories.size();
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    recyclerView.getContext();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = android.support.v4 .media.InlineHelpers.inflate(parent, R.layout.categories_pop_item, parent, false);
    return new CategoryViewHolder(this, view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    CategoryViewHolder holder = (CategoryViewHolder)viewHolder;
    Category category = (Category)this.categories.get(position);
    int layoutPosition = holder.getLayoutPosition();
    AppCompatTextView tvTitle = (AppCompatTextView)holder.itemView.findViewById(R.id.tvName);
    tvTitle.setText(category.getName());
    // Compared against the layout position, not the bind argument, and read through the holder's
    // own adapter reference.
    if (holder.adapter.selectedPosition == layoutPosition) {

      tvTitle.setBackgroundColor(Color.parseColor("#b0dde0"));
    } else {
      // -1 is opaque white as an ARGB int, which replaces the highlight on a recycled row.
      tvTitle.setBackgroundColor(-1);
    }

    holder.itemView.setOnClickListener(new ServiceClickAction(holder, category, layoutPosition, 0));
  }

}
