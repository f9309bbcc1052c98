/*
 * Binds CommunityCard entries into item_community rows, showing each card's name and the first
 * image from its comma-separated cover list. onAttachedToRecyclerView saves the list context that
 * onBindViewHolder later passes to Glide through the holder's adapter field, and items is treated
 * as empty while null. The image options are built once and reused for every row. Clicks are
 * handed to an ItemClickListener made from the holder and the card.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.smart.nearby.ui.bean.CommunityCard;
import com.smart.nearby.widget.CircleCropTransformation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.smart.nearby.R;

public final class CommunityAdapter extends RecyclerView.Adapter<CommunityViewHolder> {
    /**
     * Placeholder and error share one default image, so a pending or failed load looks the same as
     * a card with no cover.
     */
    @NotNull
    public final RequestOptions imageOptions;
    @NotNull
    public final CommunityAdapterListener listener;
    public List<CommunityCard>items;
    @Nullable
    public Context context;
    public CommunityAdapter(@NotNull CommunityAdapterListener listener) {
        this.imageOptions=(new RequestOptions()).placeholder(R.mipmap.cc_bg_default_image).error(R.mipmap.cc_bg_default_image).priority(Priority.NORMAL).transform(new CircleCropTransformation(20, 0)).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        this.listener=listener;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    public void onBindViewHolder(@NotNull CommunityViewHolder viewHolder, int position) {
        CommunityCard item = this.items.get(position);

        AppCompatImageView ivAvatar = (AppCompatImageView) viewHolder.itemView.findViewById(R.id.iv_icon);
        AppCompatImageView ivTag = (AppCompatImageView)viewHolder.itemView.findViewById(R.id.iv_community_tag);
        TextView tv_title = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.tv_title);

        tv_title.setText(item.getName());
        // coverUrls is comma-separated, and only the first entry is loaded: "a.jpg,b.jpg" loads
        // "a.jpg". A string of only commas splits to nothing, so it is treated like an empty one,
        // and the recycled image is replaced by the placeholder.
        if (!TextUtils.isEmpty((CharSequence)item.getCoverUrls()) && item.getCoverUrls().split(",").length > 0) {
           com.bumptech.glide.Glide.with(viewHolder.adapter.context).load(item.getCoverUrls().split(",")[0]).apply(viewHolder.adapter.imageOptions).into(ivAvatar);
        } else {
           // Cancels any Glide load still pending for this view, which would otherwise overwrite
           // the default image when it finished.
           com.bumptech.glide.Glide.with(viewHolder.adapter.context).clear(ivAvatar);
           ivAvatar.setImageResource(R.mipmap.cc_bg_default_image);
        }
        // Reset on each bind so that the click follows the card now shown in this recycled row.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(viewHolder, item, 9));
    }

    @NotNull
    public CommunityViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_community, parent, false);
        return new CommunityViewHolder(this, view);
    }

}
