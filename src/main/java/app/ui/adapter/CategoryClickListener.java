/*
 * Callback handed the Category of whichever category row was clicked.
 */
package app.ui.adapter;

import com.smart.nearby.ui.bean.Category;

public interface CategoryClickListener {
  void onCategoryClick(Category category);
}
