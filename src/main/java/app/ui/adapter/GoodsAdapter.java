/*
 * Binds GoodsBean entries into RecyclerView rows with a name, a formatted price and a rounded
 * cover. onAttachedToRecyclerView must run before binding, because it captures the context, the
 * screen width and the rounded-corner transform that onBindViewHolder reads through each
 * GoodsHolder's adapter field. A row whose cover has a URL loads it through Glide with an
 * ImageLoadListener. A row without one gets a fixed-ratio size and the default image.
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

import app.text.StringUtils;
import app.tools.ToastUtils;
import com.smart.nearby.R;
import com.smart.nearby.ui.bean.GoodsBean;

import java.math.BigDecimal;
import java.util.List;

public final class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public final GoodsFilterListener listener;
    /**
     * Null until assigned, and getItemCount then reports zero rows.
     */
    public List<GoodsBean> items;
    /**
     * Rounded-corner transform built at attach time and applied to every cover load.
     */
    public RoundedCorners fadeFactory;
    public int screenWidth;

    public GoodsAdapter(GoodsFilterListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
        this.screenWidth = ToastUtils.getScreenWidth(this.context);
        // Converts 4dp to pixels for the current display; at density 3.0 this is 12.
        int fadeRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.context.getResources().getDisplayMetrics());

        new RequestOptions();
        RequestOptions.circleCropTransform();
        this.fadeFactory = new RoundedCorners(fadeRadius);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.support.v4.media.InlineHelpers.inflate(parent, R.layout.item_goods_child, parent, false);
        return new GoodsHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GoodsHolder holder = (GoodsHolder) viewHolder;

        GoodsBean goodsBean = items.get(position);

        AppCompatImageView imageViewCover = holder.itemView.findViewById(R.id.iv_cover);
        AppCompatTextView textViewTitle = holder.itemView.findViewById(R.id.tv_title);
        AppCompatTextView textViewDesc = holder.itemView.findViewById(R.id.tv_desc);
        AppCompatTextView textViewPrice = holder.itemView.findViewById(R.id.tv_price);
        AppCompatTextView textViewLifePrice = holder.itemView.findViewById(R.id.tv_life_price);
        AppCompatTextView textViewBuy = holder.itemView.findViewById(R.id.tv_buy);

        textViewTitle.setText(goodsBean.getName());

        //价格：大于100时除以100，保留两位小数
        StringBuilder priceBuilder = new StringBuilder();
        double price = goodsBean.getPrice();
        GoodsAdapter adapter = holder.adapter;
        // Building from the String form keeps the digits printed for the double, so 19.9 stays
        // 19.9 rather than its binary expansion.
        BigDecimal decimal = new BigDecimal(String.valueOf(price));
        // For example, 12345 shows ¥ 123.45, and 12345.6 rounds half-up to ¥ 123.46. Exactly 100
        // is not above the limit, so it shows ¥ 100.00.
        priceBuilder.append("¥ ").append((decimal.compareTo(new BigDecimal("100")) > 0
                ? decimal.divide(new BigDecimal("100"), 2, BigDecimal.ROUND_HALF_UP)
                : decimal.setScale(2, BigDecimal.ROUND_HALF_UP)).toString());
        textViewPrice.setText(priceBuilder.toString());

        // With a URL this branch sets no layout size itself; it hands the holder, view and bean to
        // an ImageLoadListener on the request.
        if (StringUtils.isNotEmpty(goodsBean.getPicUrl())) {
            ImageLoadListener coverLoadListener = new ImageLoadListener(holder, imageViewCover, goodsBean);
            com.bumptech.glide.Glide.with(adapter.context)
                    .load(ToastUtils.formatImageUrl(goodsBean.getPicUrl()))
                    .apply(new RequestOptions().override(300, 300)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                    )
                    .listener(coverLoadListener)
                    .transform(adapter.fadeFactory)
                    .into(imageViewCover);
        } else {
            // Without a URL the cover uses a fixed 375:420 ratio; with screenWidth 1080 that gives
            // 520 by 582.
            int imageWidth = (adapter.screenWidth / 2) - 20;
            int imageHeight = (int) (imageWidth / ((float) 375 / 420));

            ViewGroup.LayoutParams layoutParams = imageViewCover.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            imageViewCover.setLayoutParams(layoutParams);

            // The default image also goes through Glide, and into() replaces any load still
            // pending on a recycled view.
            com.bumptech.glide.Glide.with(adapter.context)
                    .load(R.mipmap.icon_default)
                    .placeholder(R.mipmap.icon_default)
                    .transform(adapter.fadeFactory)
                    .into(imageViewCover);
        }

        //item点击事件
        holder.itemView.setOnClickListener(new ItemClickListener(holder, goodsBean, 10));
    }


}
