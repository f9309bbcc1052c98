/*
 * Shows a grid of badges in a RecyclerView. Each row is inflated from medal_grid_item, gets the
 * badge icon loaded into ivIcon by Glide, and sends taps to an ItemClickListener built from the
 * holder and the badge. The badge list is assigned from outside, and a null list counts as zero
 * rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.media.InlineHelpers;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.smart.nearby.R;
import com.smart.nearby.ui.bean.BadgeBean;

import java.util.List;

// 徽章列表适配器
public final class BadgeAdapter extends Adapter {
    public final BadgeClickListener listener;
    public List<BadgeBean> badges;
    public Context context;

    public BadgeAdapter(BadgeClickListener statisticClickListener2) {
        this.listener = statisticClickListener2;
    }

    @Override
    public final int getItemCount() {
        return badges == null ? 0 : badges.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Binding loads icons through this context, so the adapter has to be attached before any
        // row is bound. RecyclerView does this when the adapter is set.
        context = recyclerView.getContext();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var view = InlineHelpers.inflate(parent, R.layout.medal_grid_item, parent, false);
        return new BadgeViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        BadgeViewHolder badgeHolder = (BadgeViewHolder) holder;
        BadgeBean badge = badges.get(position);
        var icon = (AppCompatImageView) badgeHolder.itemView.findViewById(R.id.ivIcon);
        Glide.with(badgeHolder.adapter.context)
                .load(badge.getIcon())
                .into(icon);
        badgeHolder.itemView.setOnClickListener(new ItemClickListener(badgeHolder, badge, 17));
    }
}
