/*
 * Callback contract for reporting which Category the user picked.
 */
package app.ui.adapter;

import com.smart.nearby.ui.bean.Category;

public interface CategorySelectListener {

    void onCategorySelected(Category category);
}
