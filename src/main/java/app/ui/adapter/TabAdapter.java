/*
 * Renders tab titles in language_item rows and marks the row at selectedPosition by making its
 * ivIcon indicator visible. The titles and listener are fixed at construction. Each row's click
 * goes to a ServiceClickAction given the holder, the title and the row's position.
 */
package app.ui.adapter;

import android.support.v4.media.InlineHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.smart.nearby.R;

import java.util.List;

public final class TabAdapter extends Adapter {
    public final List<String> items;
    public final TabClickListener listener;
    /**
     * This starts at 0, so the first tab is marked before any click. The indicators change only
     * when rows are bound again.
     */
    public int selectedPosition = 0;

    public TabAdapter(List<String> items, TabClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var view = InlineHelpers.inflate(parent, R.layout.language_item, parent, false);
        return new TabViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        TabViewHolder tabHolder = (TabViewHolder) holder;
        String item = items.get(position);
        var indicator = (AppCompatImageView) tabHolder.itemView.findViewById(R.id.ivIcon);
        var title = (AppCompatTextView) tabHolder.itemView.findViewById(R.id.tvName);
        title.setText(item);
        // The layout position is both compared with selectedPosition and captured in the click
        // action, so the action receives the index the row was bound at.
        int bindingAdapterPosition = tabHolder.getLayoutPosition();
        indicator.setVisibility(tabHolder.adapter.selectedPosition == bindingAdapterPosition ?
                View.VISIBLE : View.GONE);
        tabHolder.itemView.setOnClickListener(new ServiceClickAction(tabHolder,
                item, bindingAdapterPosition, 1));
    }
}
