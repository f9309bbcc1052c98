/*
 * Shows ServiceModel entries as icon-and-title rows inflated from item_icon_service. Each icon
 * comes from the model's local icon value, loaded by Glide without any URL conversion. Glide uses
 * the Context captured in onAttachedToRecyclerView and reads it back through the LocalIconHolder's
 * adapter field. Each row's tap goes to an ItemClickListener built from the holder and the model.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.ServiceModel;

import java.util.List;

public final class LocalIconAdapter extends Adapter {

    /**
     * Fixed at construction. A null list gives a count of 0 and no binds.
     */
    public final List<ServiceModel> items;

    public final LocalIconListener listener;

    public Context context;

    public LocalIconAdapter(List<ServiceModel> list, LocalIconListener localIconListener) {
        this.items = list;
        this.listener = localIconListener;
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
        // Binding reads this Context for Glide. RecyclerView calls this method before it binds any
        // row.
        this.context = recyclerView.getContext();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        LocalIconHolder localIconHolder = (LocalIconHolder) holder;
        ServiceModel serviceModel = this.items.get(position);
        AppCompatImageView appCompatImageView = (AppCompatImageView) localIconHolder.itemView.findViewById(R.id.setting_icon);
        AppCompatTextView appCompatTextView = (AppCompatTextView) localIconHolder.itemView.findViewById(R.id.title);
        // Glide is given the model's local icon directly, not a URL as in the sibling adapters.
        com.bumptech.glide.Glide.with(localIconHolder.adapter.context).load(serviceModel.getLocalIcon()).into(appCompatImageView);
        appCompatTextView.setText(serviceModel.getTitle());
        // Rebinding sets a new listener, so a recycled row reports its current model.
        localIconHolder.itemView.setOnClickListener(new ItemClickListener(localIconHolder, serviceModel, 12));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new LocalIconHolder(this, android.support.v4.media.InlineHelpers.inflate(recyclerView, R.layout.item_icon_service, recyclerView, false));
    }
}
