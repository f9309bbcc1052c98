/*
 * Shows ServiceModel entries as image-and-title rows inflated from item_image_title. Callers
 * assign the list after construction. Each icon URL is made absolute with WebUtils and loaded by
 * Glide, using the Context captured in onAttachedToRecyclerView and read back through the
 * ImageTitleHolder's adapter field. Each row's tap goes to an ItemClickListener built from the
 * holder and the model.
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

public final class ImageTitleAdapter extends Adapter {

    /**
     * Assigned by callers after construction. While it is null, getItemCount returns 0, so no row
     * is bound.
     */
    public List<ServiceModel> items;

    public final ImageTitleListener listener;

    public Context context;

    public ImageTitleAdapter(ImageTitleListener imageTitleListener) {
        this.listener = imageTitleListener;
    }

    @Override
    public final int getItemCount() {
        List<ServiceModel> list = this.items;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Stored for the Glide calls in onBindViewHolder, which RecyclerView makes only after
        // attaching the adapter.
        this.context = recyclerView.getContext();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        ImageTitleHolder imageTitleHolder = (ImageTitleHolder) holder;
        ServiceModel serviceModel = this.items.get(position);
        AppCompatImageView appCompatImageView = (AppCompatImageView) imageTitleHolder.itemView.findViewById(R.id.setting_icon);
        AppCompatTextView appCompatTextView = (AppCompatTextView) imageTitleHolder.itemView.findViewById(R.id.title);
        com.bumptech.glide.Glide.with(imageTitleHolder.adapter.context).load(WebUtils.toAbsoluteUrl(serviceModel.getIconUrl())).into(appCompatImageView);
        appCompatTextView.setText(serviceModel.getTitle());
        // A fresh listener on each bind keeps a recycled row tied to its current model.
        imageTitleHolder.itemView.setOnClickListener(new ItemClickListener(imageTitleHolder, serviceModel, 27));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        return new ImageTitleHolder(this, android.support.v4.media.InlineHelpers.inflate(recyclerView, R.layout.item_image_title, recyclerView, false));
    }
}
