/*
 * Shows a list of service icons, each row inflated from recommend_grid_item. The list and listener
 * are given at construction and held in final fields. The icon comes from a bundled resource when
 * one is set and otherwise from a URL loaded by Glide. Taps go to an ItemClickListener built from
 * the holder and the service.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.media.InlineHelpers;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.smart.nearby.R;
import com.smart.nearby.ui.bean.ServiceModel;

import java.util.List;

// 服务项图标列表适配器
public final class MenuSwiperAdapter extends Adapter {
    public Context context;
    public final List<ServiceModel> services;
    public final ServiceListener listener;

    public MenuSwiperAdapter(List<ServiceModel> serviceList, ServiceListener serviceListener) {
        this.services = serviceList;
        this.listener = serviceListener;
    }

    @Override
    public final int getItemCount() {
        // There is no null check here, so the list passed to the constructor must not be null.
        return services.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var view = InlineHelpers.inflate(parent, R.layout.recommend_grid_item, parent, false);
        return new ServiceViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ServiceViewHolder serviceHolder = (ServiceViewHolder) holder;
        ServiceModel service = services.get(position);
        var iconView = (AppCompatImageView) serviceHolder.itemView.findViewById(R.id.ivIcon);
        // A non-zero local resource wins over the URL. Clearing the Glide target first cancels any
        // load left from the row's previous binding, which could otherwise finish after
        // setImageResource and replace the local icon. When neither source is set, the view is not
        // touched.
        if (service.getLocalIcon() != 0) {
            Glide.with(serviceHolder.adapter.context).clear(iconView);
            iconView.setImageResource(service.getLocalIcon());
        } else if (!TextUtils.isEmpty(service.getIconUrl())) {
            Glide.with(serviceHolder.adapter.context).load(service.getIconUrl()).into(iconView);
        }
        serviceHolder.itemView.setOnClickListener(new ItemClickListener(serviceHolder, service, 26));
    }
}
