/*
 * Binds VenueBean entries into rows with a name and a rounded cover image. The bean's cover string
 * is first parsed as JSON into a Cover. If parsing works, the view is sized from the parsed width
 * and height before loading. Otherwise the string itself is loaded as a URL, and a
 * CoverLoadListener of kind 1 sizes the view after decoding. onAttachedToRecyclerView must run
 * first, because it supplies the context, screen width and transform read through each
 * VenueHolder's adapter field. addItems appends with a range notification, and setItems swaps the
 * whole list.
 */
package app.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.json.GsonProvider;
import com.google.gson.JsonSyntaxException;
import app.text.StringUtils;
import app.tools.ToastUtils;
import com.smart.nearby.R;
import com.smart.nearby.ui.bean.Cover;
import com.smart.nearby.ui.bean.VenueBean;

import java.util.ArrayList;
import java.util.List;

public final class VenueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final VenueClickListener listener;
    public Context context;
    public List<VenueBean> items;
    public int screenWidth;
    /**
     * Rounded-corner transform built at attach time and applied to every cover load.
     */
    public RoundedCorners fadeFactory;

    public VenueAdapter(VenueClickListener listener) {
        this.listener = listener;
    }

    /**
     * Same rule as PostAdapter.setCoverSize: half the screen width minus 20 wide, with the height
     * scaled by the source ratio; screenWidth 1080 and a 1000 by 500 source give 520 by 260.
     */
    public static void setCoverSize(VenueAdapter adapter, AppCompatImageView appCompatImageView, int width, int height) {
        int imageWidth = (adapter.screenWidth / 2) - 20;
        int imageHeight = (int) (imageWidth / ((float) width / height));
        ViewGroup.LayoutParams layoutParams = appCompatImageView.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageHeight;
        appCompatImageView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView v) {
        this.context = v.getContext();
        this.screenWidth = ToastUtils.getScreenWidth(this.context);
        // 4dp in pixels for this display, 12 at density 3.0.
        int fadeRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.context.getResources().getDisplayMetrics());

        new RequestOptions();
        RequestOptions.circleCropTransform();
        this.fadeFactory = new RoundedCorners(fadeRadius);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.support.v4.media.InlineHelpers.inflate(parent, R.layout.item_venue_child, parent, false);
        return new VenueHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VenueHolder holder = (VenueHolder) viewHolder;

        VenueBean venueBean = items.get(position);

        AppCompatImageView imageViewCover = holder.itemView.findViewById(R.id.iv_cover);
        AppCompatTextView textViewVenueName = holder.itemView.findViewById(R.id.tv_title);

        //场馆名称
        textViewVenueName.setText(venueBean.getName());

        VenueAdapter adapter = holder.adapter;

        // An empty cover string skips parsing and goes to the fixed-ratio default below.
        if (StringUtils.isNotEmpty(venueBean.getCoverUrl())) {
            Cover cover;
            try {
                // A string that is not valid JSON for Cover throws JsonSyntaxException and is then
                // treated as a plain URL below.
                cover = GsonProvider.getGson().fromJson(venueBean.getCoverUrl(), Cover.class);
            } catch (JsonSyntaxException e) {
                cover = null;
            }
            if (cover != null) {
                // Parsed dimensions size the view before the load, so no listener is needed here.
                setCoverSize(adapter, imageViewCover, cover.getWidth(), cover.getHeight());

                // Load order is the formatted URL, then the raw cover URL, then icon_default if
                // both fail.
                com.bumptech.glide.Glide.with(adapter.context)
                        .load(ToastUtils.formatImageUrl(cover.getUrl()))
                        .apply(new RequestOptions().override(300, 300)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                        )
                        .transform(adapter.fadeFactory)
                        .error(com.bumptech.glide.Glide.with(adapter.context)
                                .load(cover.getUrl())
                                .override(300, 300)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .error(R.mipmap.icon_default)
                        )
                        .into(imageViewCover);

            } else {
                // Kind 1 makes the listener cast to VenueHolder and call VenueAdapter.setCoverSize
                // once a drawable is ready. It is attached to both requests, so either success
                // resizes the view.
                CoverLoadListener coverLoadListener = new CoverLoadListener(holder, imageViewCover, 1);

                com.bumptech.glide.Glide.with(adapter.context)
                        .load(ToastUtils.formatImageUrl(venueBean.getCoverUrl()))
                        .apply(new RequestOptions().override(300, 300)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                        )
                        .error(com.bumptech.glide.Glide.with(adapter.context)
                                .load(venueBean.getCoverUrl())
                                .override(300, 300)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false)
                                .error(R.mipmap.icon_default)
                                .listener(coverLoadListener)
                        )
                        .listener(coverLoadListener)
                        .transform(adapter.fadeFactory)
                        .into(imageViewCover);
            }

        } else {
            // A venue with no cover string uses a fixed 375:420 ratio; with screenWidth 1080 that
            // is 520 by 582.
            setCoverSize(adapter, imageViewCover, 375, 420);
            com.bumptech.glide.Glide.with(adapter.context)
                    .load(R.mipmap.icon_default)
                    .transform(adapter.fadeFactory)
                    .into(imageViewCover);
        }

        //item点击事件
        holder.itemView.setOnClickListener(new ClickHandler(1, holder, venueBean));
    }

    /**
     * Creates the list on first use and notifies only the appended range; an empty batch notifies
     * a range of zero items.
     */
    public void addItems(List<VenueBean> mdata) {
        if (items == null) {
            items = new ArrayList<>();
        }
        int position = items.size();
        items.addAll(mdata);
        int itemCount = mdata.size();
        notifyItemRangeInserted(position, itemCount);
    }

    /**
     * Takes the given list as is and redraws every row; null makes getItemCount report zero.
     */
    public void setItems(List<VenueBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
