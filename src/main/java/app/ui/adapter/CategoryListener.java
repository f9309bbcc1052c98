/*
 * Callback that receives a category together with its position index.
 */
package app.ui.adapter;

import com.smart.nearby.ui.bean.Category;

import org.jetbrains.annotations.NotNull;

public interface CategoryListener {
    void onCategoryClick(int index, @NotNull Category category);
}
