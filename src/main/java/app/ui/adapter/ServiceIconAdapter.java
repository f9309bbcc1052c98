/*
 * Binds ServiceModel entries into icon rows inflated from item_service_icon. Each icon is loaded
 * through the shared ImageLoader instance from either its URL or a resource id, and the title is
 * shown with it. Because it uses ImageLoader in place of Glide, binding needs no Context. Each
 * row's tap goes to an ItemClickListener built from the holder and the model.
 */
package app.ui.adapter;

import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.text.StringUtils;
import app.util2.ImageLoader;
import com.smart.nearby.R;
import com.smart.nearby.ui.bean.ServiceModel;

import java.util.List;

public final class ServiceIconAdapter extends Adapter {

    /**
     * Fixed at construction. A null list gives a count of 0, so no row is bound.
     */
    public final List<ServiceModel> items;

    public final ServiceIconListener listener;

    public ServiceIconAdapter(List<ServiceModel> list, ServiceIconListener serviceIconListener) {
        this.items = list;
        this.listener = serviceIconListener;
    }

    @Override
    public final int getItemCount() {
        List<ServiceModel> list = this.items;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.getContext();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ServiceIconHolder serviceIconHolder = (ServiceIconHolder) holder;
        ServiceModel serviceModel = this.items.get(position);
        AppCompatImageView appCompatImageView = (AppCompatImageView) serviceIconHolder.itemView.findViewById(R.id.setting_icon);
        AppCompatTextView appCompatTextView = (AppCompatTextView) serviceIconHolder.itemView.findViewById(R.id.service_name);
        // A non-empty URL takes precedence. The resource id is used only when the URL is empty and
        // the id is non-zero.
        if (StringUtils.isNotEmpty(serviceModel.getIconUrl())) {
            ImageLoader.getInstance().loadCachedImage(appCompatImageView, serviceModel.getIconUrl());
        } else if (serviceModel.getResId() != 0) {
            ImageLoader.getInstance().loadCachedImage(appCompatImageView, serviceModel.getResId());
        }
        appCompatTextView.setText(serviceModel.getTitle());
        // Rebinding sets a fresh listener, so a recycled row reports its current model.
        serviceIconHolder.itemView.setOnClickListener(new ItemClickListener(serviceIconHolder, serviceModel, 19));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new ServiceIconHolder(this, android.support.v4.media.InlineHelpers.inflate(recyclerView, R.layout.item_service_icon, recyclerView, false));
    }
}
