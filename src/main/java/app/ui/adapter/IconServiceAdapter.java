/*
 * Shows a fixed list of ServiceModel entries as icon-and-title rows inflated from
 * item_local_service2. Each icon URL is made absolute with WebUtils and loaded by Glide. Glide
 * uses the Context captured in onAttachedToRecyclerView, read back through the holder's adapter
 * field. Each row's tap goes to an ItemClickListener built from the holder and the row's model.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.util2.WebUtils;
import com.smart.nearby.R;
import com.smart.nearby.ui.bean.ServiceModel;

import java.util.List;

public final class IconServiceAdapter extends Adapter {

    /**
     * Given at construction and never replaced. getItemCount calls size() on it with no check, so
     * it must not be null.
     */
    public final List<ServiceModel> items;

    public final IconServiceListener listener;

    public Context context;

    public IconServiceAdapter(List<ServiceModel> list, IconServiceListener iconServiceListener) {
        this.items = list;
        this.listener = iconServiceListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Glide needs this Context in onBindViewHolder. RecyclerView attaches the adapter before
        // it binds any row.
        this.context = recyclerView.getContext();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        ServiceModel serviceModel = this.items.get(position);
        AppCompatImageView appCompatImageView = (AppCompatImageView) headerViewHolder.itemView.findViewById(R.id.setting_icon);
        AppCompatTextView appCompatTextView = (AppCompatTextView) headerViewHolder.itemView.findViewById(R.id.title);
        // The load targets the row's own image view, so each bind starts a request for the icon of
        // the model now shown.
        com.bumptech.glide.Glide.with(headerViewHolder.adapter.context).load(WebUtils.toAbsoluteUrl(serviceModel.getIconUrl())).into(appCompatImageView);
        appCompatTextView.setText(serviceModel.getTitle());
        headerViewHolder.itemView.setOnClickListener(new ItemClickListener(headerViewHolder, serviceModel, 11));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new HeaderViewHolder(this, android.support.v4.media.InlineHelpers.inflate(recyclerView, R.layout.item_local_service2, recyclerView, false));
    }
}
