/*
 * Shows a list of Category names as text rows and marks one row as selected: the row whose layout
 * position equals selectedPosition, which starts at 0, gets the activity_type_blue color and the
 * selected state, and every other row gets the gray-blue color. The context used for the colors is
 * stored in onAttachedToRecyclerView, so binding works only after the adapter is attached. Taps
 * are handed to an ItemClickListener built with type 1, the holder and the bound category.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.Category;

import java.util.List;

public final class ActivityTypeAdapter extends Adapter {
    public Context context;
    public final CategoryListener listener;
    public final List items;
    public int selectedPosition = 0;

    public ActivityTypeAdapter(List<Category> list, CategoryListener categoryListener) {
        this.items = list;
        this.listener = categoryListener;
    }

    @Override
    public final int getItemCount() {
        List list = this.items;
        // A null list counts as zero rows, so onBindViewHolder is never called for it.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        SimpleViewHolder simpleViewHolder = (SimpleViewHolder) viewHolder;
        Category category = (Category) this.items.get(i);
        AppCompatTextView appCompatTextView = (AppCompatTextView) simpleViewHolder.itemView;
        appCompatTextView.setText(category.getName());
        ActivityTypeAdapter categoryAdapter3 = simpleViewHolder.adapter;
        // Selection is checked against the holder's layout position through its own adapter, so
        // after selectedPosition changes, a row shows the new state only once it is rebound.
        if (categoryAdapter3.selectedPosition == simpleViewHolder.getLayoutPosition()) {
            appCompatTextView.setTextColor(categoryAdapter3.context.getColor(R.color.activity_type_blue));
            appCompatTextView.setSelected(true);
        } else {
            appCompatTextView.setTextColor(categoryAdapter3.context.getColor(R.color.activity_gray_blue));
            appCompatTextView.setSelected(false);
        }
        simpleViewHolder.itemView.setOnClickListener(new ItemClickListener(simpleViewHolder, category, 1));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new SimpleViewHolder(this, android.support.v4.media.InlineHelpers.inflate(recyclerView, R.layout.activity_type_item, recyclerView, false));
    }
}
