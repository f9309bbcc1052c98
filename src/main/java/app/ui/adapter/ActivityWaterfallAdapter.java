/*
 * Binds ActivityBean entries into RecyclerView rows that show a title, a location, a date span and
 * a cover sized to half the screen width. onAttachedToRecyclerView must run first, because
 * onBindViewHolder reads its context and screen width through each MenuViewHolder's adapter field.
 * addItems grows the list and notifies only the inserted range, and every bound row gets an
 * ItemClickListener carrying its bean.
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

import app.text.StringUtils;
import app.tools.ToastUtils;
import app.util2.DateUtils;
import com.smart.nearby.R;
import com.smart.nearby.ui.bean.ActivityBean;
import com.smart.nearby.ui.bean.Cover;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动
 */
public final class ActivityWaterfallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Captured when the adapter is attached and null before that; every Glide call in
     * onBindViewHolder goes through it.
     */
    public Context context;
    /**
     * Stays null until the first addItems call, and getItemCount reports null as zero rows.
     */
    public List<ActivityBean> items;
    /**
     * Value from ToastUtils.getScreenWidth, read at attach time; each cover is half of it minus 20
     * wide.
     */
    public int screenWidth;

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.context = recyclerView.getContext();
        this.screenWidth = ToastUtils.getScreenWidth(this.context);
        int fadeRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.context.getResources().getDisplayMetrics());

        new RequestOptions();
        RequestOptions.circleCropTransform();
        new RoundedCorners(fadeRadius);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.support.v4.media.InlineHelpers.inflate(parent, R.layout.item_activity_child, parent, false);
        return new MenuViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MenuViewHolder holder = (MenuViewHolder) viewHolder;
        ActivityBean activityBean = items.get(position);

        AppCompatImageView imageViewCover = holder.itemView.findViewById(R.id.iv_cover);
        AppCompatImageView imageViewRight = holder.itemView.findViewById(R.id.iv_right);
        AppCompatTextView textViewTitle = holder.itemView.findViewById(R.id.tv_title);
        AppCompatTextView textViewTime = holder.itemView.findViewById(R.id.tv_time);
        AppCompatTextView textViewLocation = holder.itemView.findViewById(R.id.tv_location);


        textViewTitle.setText(activityBean.getTitle());
        textViewLocation.setText(activityBean.getLocation());
        // Only jump type 4 shows iv_right; other rows use GONE so the hidden view takes no space.
        imageViewRight.setVisibility(activityBean.getJumpType() == 4 ? View.VISIBLE : View.GONE);


        //时间处理
        String startDate = DateUtils.formatTimestamp(activityBean.getActivityStartTime(), "yyyy.MM.dd");
        String endDate = DateUtils.formatTimestamp(activityBean.getActivityEndTime(), "yyyy.MM.dd");
        // Timestamps on the same calendar day format to equal strings, so a one-day activity shows
        // a single date and a longer one shows start-end joined by a hyphen.
        if (StringUtils.isEqual(startDate, endDate)) {
            textViewTime.setText(startDate);
        } else {
            textViewTime.setText(startDate + "-" + endDate);
        }

        // Only the first cover is used. With no covers, any pending load is cleared and the
        // cover view's image is emptied; its size is not touched here.
        if (activityBean.getCovers() != null && activityBean.getCovers().size() > 0) {
            Cover cover = activityBean.getCovers().get(0);

            // Width over height, so an 800 by 600 cover gives 1.333.
            float scale = (float) cover.getWidth() / cover.getHeight();
            ActivityWaterfallAdapter adapter = holder.adapter;
            // With screenWidth 1080, imageWidth is 520 and imageHeight is 520 / 1.333 = 390, so
            // the cover keeps its source ratio.
            int imageWidth = (adapter.screenWidth / 2) - 20;
            int imageHeight = (int) (imageWidth / scale);

            ViewGroup.LayoutParams layoutParams = imageViewCover.getLayoutParams();
            layoutParams.width = imageWidth;
            layoutParams.height = imageHeight;
            imageViewCover.setLayoutParams(layoutParams);

            com.bumptech.glide.Glide.with(adapter.context)
                    .load(cover.getUrl())
                    .into(imageViewCover);
        } else {
            // The view may be recycled from a row whose load is still running, and that load would
            // otherwise fill this cover later.
            com.bumptech.glide.Glide.with(holder.adapter.context).clear(imageViewCover);
            imageViewCover.setImageDrawable(null);
        }

        //item点击事件
        holder.itemView.setOnClickListener(new ItemClickListener(holder, activityBean, 2));
    }


    /**
     * Appends after the current last row and notifies only that range; 10 rows plus 5 new ones
     * notifies positions 10 to 14.
     */
    public void addItems(List<ActivityBean> mdata) {
        if (items == null) {
            items = new ArrayList<>();
        }
        int position = items.size();
        items.addAll(mdata);
        int itemCount = mdata.size();
        notifyItemRangeInserted(position, itemCount);
    }
}
