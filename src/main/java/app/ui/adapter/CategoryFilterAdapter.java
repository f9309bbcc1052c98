/*
 * Shows Category entries as item_filter chips and highlights the one whose id equals selectedId.
 * Styling is decided only in onBindViewHolder, so after selectedId changes, rows show the new
 * selection only once they are rebound. items is set from outside and counts as empty while null.
 * Each chip's click goes to an ItemClickListener built from the holder and the category.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.smart.nearby.ui.bean.Category;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.smart.nearby.R;
import app.tools.ToastUtils;
import app.text.StringUtils;

public final class CategoryFilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {
    @NotNull
    public final CategoryClickListener listener;
    public List<Category> items;

    /**
     * Compared with each item's id through StringUtils.isEqual. The constructor sets it so that it
     * is never null, as its annotation requires.
     */
    @NotNull
    public String selectedId;
    @Nullable
    public Context context;
    public CategoryFilterAdapter(@NotNull CategoryClickListener listener) {
        this.listener = listener;
        this.selectedId = "";
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        context = recyclerView.getContext();
        ToastUtils.getScreenWidth(this.context);
        float space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, this.context.getResources().getDisplayMetrics());
        new RequestOptions();
        RequestOptions.circleCropTransform();
        new RoundedCorners((int) space);
    }

    public void onBindViewHolder(@NotNull FilterViewHolder holder, int position) {
        Category item = this.items.get(position);

        TextView tv_filter_type = ((AppCompatTextView) holder.itemView.findViewById(R.id.tv_title));
        tv_filter_type.setText(item.getName());
        // Both branches set the background and the text color, so a recycled chip never keeps the
        // look of its previous item. Unselected chips get the gray background and gray text; the
        // selected one gets the blue background and black text.
        if (!StringUtils.isEqual(item.getId(), holder.adapter.selectedId)) {
            holder.itemView.setBackgroundResource(R.drawable.gray_bg_radius_12);
            tv_filter_type.setTextColor(Color.parseColor("#9d9d9d"));
        } else {
            holder.itemView.setBackgroundResource(R.drawable.blue2_bg_radius_12);
            tv_filter_type.setTextColor(Color.BLACK);
        }

        holder.itemView.setOnClickListener(new ItemClickListener(holder, item, 8));
    }

    @NotNull
    public FilterViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new FilterViewHolder(this, view);
    }
}
