/*
 * Binds a constructor-supplied ServiceModel list into item_service_list rows with an icon and a
 * title. itemWidth is not set here: the first ServiceListViewHolder created fills it from its
 * row's layout params, so it stays 0 until onCreateViewHolder has run once. The context saved on
 * attach is the one onBindViewHolder passes to Glide.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.ui.bean.ServiceModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.smart.nearby.R;

public final class ServiceListAdapter extends RecyclerView.Adapter<ServiceListViewHolder> {
    public final List<ServiceModel> items;
    public final ServiceListListener listener;
    public int itemWidth = 0;
    public ServiceListAdapter(List<ServiceModel> items, ServiceListListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Nullable
    public Context context;

    @Override
    public int getItemCount() {
        // items is used without a null check, so the constructor needs a non-null list.
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    @Override
    public void onBindViewHolder(@NotNull ServiceListViewHolder holder, int position) {
        ServiceModel item = items.get(position);

        RelativeLayout rl_root = holder.itemView.findViewById(R.id.rl_root);
        AppCompatImageView iv_image = holder.itemView.findViewById(R.id.iv_icon);
        TextView tv_title = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_title);


        // A non-zero localIcon takes precedence. Clearing the Glide request first keeps an earlier
        // URL load for a recycled row from replacing the resource. Otherwise only a non-empty
        // iconUrl starts a load, and that load uses no request options.
        if (item.getLocalIcon() != 0) {
            com.bumptech.glide.Glide.with(holder.adapter.context).clear(iv_image);
            iv_image.setImageResource(item.getLocalIcon());
        } else {
            if (!TextUtils.isEmpty(item.getIconUrl()))
                com.bumptech.glide.Glide.with(holder.adapter.context).load(item.getIconUrl()).into(iv_image);
        }
        tv_title.setText(item.getTitle());

        // Set again on each bind so that the click carries this row's current model.
        holder.itemView.setOnClickListener(new ItemClickListener(holder, item, 29));
    }

    @NotNull
    @Override
    public ServiceListViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_list, parent, false);
        return new ServiceListViewHolder(this, viewItem);
    }

}
