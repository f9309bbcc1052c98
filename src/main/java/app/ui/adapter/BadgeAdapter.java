package app.ui.adapter;

import android.content.Context;
import android.support.v4.media.h_2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k0_2;
import androidx.recyclerview.widget.m1_2;

import com.bumptech.glide.c_2;
import com.smart.nearby.ui.bean.BadgeBean;

import java.util.List;

// 徽章列表适配器
public final class BadgeAdapter extends k0_2 {
    public final StatisticClickListener2 listener;
    public List<BadgeBean> badges;
    public Context context;

    public BadgeAdapter(StatisticClickListener2 statisticClickListener2) {
        this.listener = statisticClickListener2;
    }

    @Override
    public final int a() {
        // A null list shows no rows.
        return badges == null ? 0 : badges.size();
    }

    @Override
    public final void e(RecyclerView recyclerView) {
        // Binding reads this context through the holder, so rows must not be bound before this
        // runs.
        context = recyclerView.getContext();
    }

    @Override
    public final m1_2 g(RecyclerView parent, int viewType) {
        var view = h_2.c(parent, 2131558596, parent, false);
        return new BadgeViewHolder(this, view);
    }

    @Override
    public final void f(m1_2 holder, int position) {
        BadgeViewHolder badgeHolder = (BadgeViewHolder) holder;
        BadgeBean badge = badges.get(position);
        var icon = (AppCompatImageView) badgeHolder.itemView.findViewById(2131362203);
        c_2.e(badgeHolder.adapter.context)
                .m(badge.getIcon())
                .D(icon);
        // ItemClickListener is shared by several adapters, and 17 is the value this one passes.
        badgeHolder.itemView.setOnClickListener(new ItemClickListener(badgeHolder, badge, 17));
    }
}
