package app.ui.adapter;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k0_2;
import androidx.recyclerview.widget.m1_2;

import app.util2.WebUtils;
import com.smart.nearby.R;
import com.smart.nearby.ui.bean.ServiceModel;

import java.util.List;

/**
 * Icon-and-title adapter whose list is fixed at construction and must not be null.
 */
public final class IconServiceAdapter extends k0_2 {

    public final List<ServiceModel> items;

    public final IconServiceListener listener;

    public Context context;

    public IconServiceAdapter(List<ServiceModel> list, IconServiceListener iconServiceListener) {
        this.items = list;
        this.listener = iconServiceListener;
    }

    @Override
    public final int a() {
        // Size is read with no null check, so a null list throws here.
        return this.items.size();
    }

    @Override
    public final void e(RecyclerView recyclerView) {
        // Stored for the row binding, which reads it through the holder's adapter.
        this.context = recyclerView.getContext();
    }

    @Override
    public final void f(m1_2 holder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        ServiceModel serviceModel = this.items.get(position);
        AppCompatImageView appCompatImageView = (AppCompatImageView) headerViewHolder.itemView.findViewById(R.id.setting_icon);
        AppCompatTextView appCompatTextView = (AppCompatTextView) headerViewHolder.itemView.findViewById(R.id.title);
        // Every icon URL goes through WebUtils.toAbsoluteUrl. Nothing falls back to a local
        // resource here.
        com.bumptech.glide.c_2.e(headerViewHolder.adapter.context).m(WebUtils.toAbsoluteUrl(serviceModel.getIconUrl())).D(appCompatImageView);
        appCompatTextView.setText(serviceModel.getTitle());
        headerViewHolder.itemView.setOnClickListener(new ItemClickListener(headerViewHolder, serviceModel, 11));
    }

    @Override
    public final m1_2 g(RecyclerView recyclerView, int viewType) {
        return new HeaderViewHolder(this, android.support.v4.media.h_2.c(recyclerView, R.layout.item_local_service2, recyclerView, false));
    }
}
