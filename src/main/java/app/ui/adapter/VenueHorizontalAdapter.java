/*
 * Binds venue cards showing a cover image, name, opening hours, address and tag chips built from a
 * comma-separated string. Attaching captures the context and builds a rounded-corner transform.
 * Binding then rebuilds the chips and loads the cover through Glide with a fallback chain. It also
 * wires the address (type 0) and the whole card (type 1) to VenueRowClickListener. The venue list
 * is assigned from outside, and null means zero cards.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.InlineHelpers;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.JsonSyntaxException;
import com.smart.nearby.R;
import com.smart.nearby.ui.bean.Cover;
import com.smart.nearby.ui.bean.VenueBean;

import app.tools.ToastUtils;
import app.json.GsonProvider;
import app.text.StringUtils;

import java.util.List;

public final class VenueHorizontalAdapter extends Adapter {
    public final VenueFilterListener listener;
    public List<VenueBean> venues;
    public Context context;
    /**
     * This is set only in onAttachedToRecyclerView and is applied to parsed covers, so it is null
     * until the adapter is attached.
     */
    public RoundedCorners cornerTransform;

    public VenueHorizontalAdapter(VenueFilterListener venueListener) {
        this.listener = venueListener;
    }

    @Override
    public final int getItemCount() {
        return venues == null ? 0 : venues.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
        ToastUtils.setContext(context);
        // 4 dp is converted to pixels using the screen density and truncated to int, so density
        // 1.5 gives 6 px and density 2.75 gives 11 px. The result becomes the cover's corner
        // radius.
        int dp4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.getResources().getDisplayMetrics());
        new RequestOptions();
        RequestOptions.circleCropTransform();
        cornerTransform = new RoundedCorners(dp4);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var view = InlineHelpers.inflate(parent, R.layout.venue_horizontal_item, parent, false);
        return new VenueViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        VenueViewHolder venueHolder = (VenueViewHolder) holder;
        VenueBean venue = venues.get(position);
        var cover = (AppCompatImageView) venueHolder.itemView.findViewById(R.id.ivIcon);
        var title = (AppCompatTextView) venueHolder.itemView.findViewById(R.id.tvName);
        var type = (AppCompatTextView) venueHolder.itemView.findViewById(R.id.tvTime);
        var address = (AppCompatTextView) venueHolder.itemView.findViewById(R.id.tvAddress);
        var tags = (FlexboxLayout) venueHolder.itemView.findViewById(R.id.flexBox);
        // Rows are recycled, so chips from the previous venue are removed first; otherwise they
        // would pile up.
        tags.removeAllViews();
        VenueHorizontalAdapter adapter = venueHolder.adapter;
        if (StringUtils.isNotEmpty(venue.getTags())) {
            // String.split drops trailing empty pieces, so "Pool,Gym," gives two chips while
            // "Pool,,Gym" gives three, the middle one empty.
            String[] tagArr = venue.getTags().split(",");
            for (String string : tagArr) {
                AppCompatTextView tagView = new AppCompatTextView(adapter.context);
                tagView.setText(string);
                tagView.setTextColor(Color.parseColor("#48BCEE"));
                tagView.setTextSize(12f);
                tagView.setBackgroundResource(R.drawable.vanue_tag_bg_shape);
                tagView.setPadding(ToastUtils.dp2px(adapter.context, 4f), ToastUtils.dp2px(adapter.context, 2f), ToastUtils.dp2px(adapter.context, 4f), ToastUtils.dp2px(adapter.context, 2f));
                tagView.setSingleLine(true);
                tagView.setEllipsize(null);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, ToastUtils.dp2px(adapter.context, 3f), ToastUtils.dp2px(adapter.context, 3f));
                tagView.setLayoutParams(layoutParams);
                tags.addView(tagView);
            }
        }
        title.setText(venue.getName());
        // Hours are shown only when present. Otherwise the line is hidden, so the card keeps
        // neither an empty label nor a previous venue's hours.
        if (StringUtils.isNotEmpty(venue.getOpenHours())) {
            type.setVisibility(View.VISIBLE);
            type.setText("营业时间：" + venue.getOpenHours());
        } else {
            type.setVisibility(View.GONE);
        }
        address.setText(venue.getAddress());
        // The map action needs a location. Without one, the listener is removed and the address is
        // made non-clickable, clearing anything a recycled row carried.
        if (venue.getCoordinate() != null && StringUtils.isNotEmpty(venue.getCoordinate().getMapLocation())) {
            address.setOnClickListener(new VenueRowClickListener(venueHolder, venue, 0));
        } else {
            address.setOnClickListener(null);
            address.setClickable(false);
        }

        if (StringUtils.isNotEmpty(venue.getCoverUrl())) {
            // coverUrl may hold a JSON Cover. A null result falls back to loading the raw string,
            // and invalid JSON is treated the same way.
            Cover image;
            try {
                image = GsonProvider.getGson().fromJson(venue.getCoverUrl(), Cover.class);
            } catch (JsonSyntaxException e) {
                image = null;
            }
            if (image != null) {
                // A parsed Cover loads its formatted URL at 300x300 with rounded corners. If that
                // load fails, the error request retries the raw coverUrl string, and if that also
                // fails, default_icon is shown.
                Glide.with(adapter.context)
                        .load(ToastUtils.formatImageUrl(image.getUrl()))
                        .apply(new RequestOptions().override(300, 300).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false))
                        .error(Glide.with(adapter.context).load(venue.getCoverUrl()).override(300, 300).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).error(R.mipmap.default_icon))
                        .transform(adapter.cornerTransform)
                        .into(cover);
            } else {
                Glide.with(adapter.context).load(venue.getCoverUrl()).override(300, 300).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).error(R.mipmap.default_icon).into(cover);
            }
        } else {
            // Clearing cancels any pending load for this view and removes the shown image, so a
            // recycled card does not keep another venue's cover.
            Glide.with(adapter.context).clear(cover);
        }
        venueHolder.itemView.setOnClickListener(new VenueRowClickListener(venueHolder, venue, 1));
    }
}
