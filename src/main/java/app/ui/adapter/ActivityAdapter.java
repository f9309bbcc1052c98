/*
 * Binds ActivityBean entries into item_activity rows: title, a start-to-end time range, location,
 * a cover or local icon, sign-up avatars and count, and a status capsule chosen from the current
 * time. onAttachedToRecyclerView saves the list's context, and onBindViewHolder reads it back
 * through each holder's adapter field, so the adapter must be attached before rows are bound.
 * items is assigned from outside and counts as empty while null. Each row's click goes to an
 * ItemClickListener built from the holder and the item.
 */
package app.ui.adapter;

import android.content.Context;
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
import com.smart.nearby.ui.bean.ActivityBean;
import com.smart.nearby.widget.ActivityMemberWrapper;
import com.smart.nearby.widget.CircleCropTransformation;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.time.FastDateFormat;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.smart.nearby.R;
import app.tools.ToastUtils;

public final class ActivityAdapter extends RecyclerView.Adapter<ActivityViewHolder> {
    /**
     * Built once and shared by every row. The same default image serves as both placeholder and
     * error image, and DiskCacheStrategy.RESOURCE caches the transformed result.
     */
    @NotNull
    public final RequestOptions imageOptions;
    @NotNull
    public final ActivityClickListener listener;
    /**
     * Rows read this only while binding, so reassigning it changes nothing on screen until the
     * adapter is notified.
     */
    public List<ActivityBean>items;
    @Nullable
    public Context context;
    public ActivityAdapter(@NotNull ActivityClickListener listener) {
        this.imageOptions=(new RequestOptions()).placeholder(R.mipmap.cc_bg_default_image).error(R.mipmap.cc_bg_default_image).priority(Priority.NORMAL).transform(new CircleCropTransformation(20, 0)).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        this.listener=listener;
    }

    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Glide calls in onBindViewHolder use this context, which stays null until this runs.
     */
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    public void onBindViewHolder(@NotNull ActivityViewHolder holder, int position) {
        ActivityBean item = this.items.get(position);

        AppCompatTextView tv_status = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_status);
        AppCompatImageView iv_icon = (AppCompatImageView) holder.itemView.findViewById(R.id.iv_icon);
        TextView tv_title = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_title);
        TextView tv_activity_time = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_activity_time);
        TextView tv_activity_address = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_activity_address);

        AppCompatTextView tv_signUp_count = (AppCompatTextView) holder.itemView.findViewById(R.id.tv_signUp_count);
        ActivityMemberWrapper activityAvatarList = (ActivityMemberWrapper) holder.itemView.findViewById(R.id.activity_avatar_list);

        tv_title.setText(item.getTitle());
        // Both ends use month-day hour:minute with no year, and Date reads the times as epoch
        // milliseconds. FastDateFormat.getInstance returns a cached formatter for the default time
        // zone and locale.
        String dateFormat = "MM-dd HH:mm";
        Date date = new Date(item.getActivityStartTime());
        Date date_to = new Date(item.getActivityEndTime());
        tv_activity_time.setText(FastDateFormat.getInstance(dateFormat).format(date) + "至" + FastDateFormat.getInstance(dateFormat).format(date_to));
        tv_activity_address.setText(item.getLocation());

        // A non-zero localIcon wins over the cover. Clearing the view's Glide request first stops
        // an earlier load for a recycled row from landing on top of the resource. When localIcon
        // is 0, the item needs at least one cover, since getCovers().get(0) is read.
        if (item.getLocalIcon() != 0) {
            com.bumptech.glide.Glide.with(holder.adapter.context).clear(iv_icon);
            iv_icon.setImageResource(item.getLocalIcon());
        } else {
            com.bumptech.glide.Glide.with(holder.adapter.context).load(ToastUtils.formatImageUrl(item.getCovers().get(0).getUrl())).apply(holder.adapter.imageOptions).into(iv_icon);
        }

        // A non-null list shows its size even when it is empty: three sign-ups give "3人报名" and
        // none gives "0人报名". Only a null list clears the avatars and shows the fixed text.
        if (item.getSignUpActivityUserList() != null) {
            activityAvatarList.setAvatarList((List) item.getSignUpActivityUserList().stream().map(new ItemMapper(0)).collect(Collectors.toList()));
            tv_signUp_count.setText(String.format("%s人报名", item.getSignUpActivityUserList().size()));
        } else {
            activityAvatarList.setAvatarList(null);
            tv_signUp_count.setText("活动火热进行中");
        }
        // The device clock at bind time decides the status, so a row changes status only when it
        // is rebound. With sign-up 10:00–12:00 and activity 14:00–16:00, 13:00 gives not started,
        // 12:00 gives sign-up in progress, 15:00 gives in progress and 16:01 gives ended. If the
        // windows overlap, the sign-up check wins.
        long serviceTimeStamp=System.currentTimeMillis();
        // Checks run in this order: before sign-up opens, inside the sign-up window, inside the
        // activity window, otherwise ended. Both window ends are inclusive. A gap between the end
        // of sign-up and the start of the activity is shown as not started.
        if (serviceTimeStamp < item.getSignUpStartTime() || (serviceTimeStamp > item.getSignUpEndTime() && serviceTimeStamp < item.getActivityStartTime())) {
            tv_status.setText("活动未开始");
            tv_status.setBackgroundResource(R.drawable.bg_indigo_capsule);
        } else {
            if (serviceTimeStamp >= item.getSignUpStartTime() && serviceTimeStamp <= item.getSignUpEndTime()) {
                tv_status.setText("报名进行中");
                tv_status.setBackgroundResource(R.drawable.bg_orange_capsule);
            } else {
                if (serviceTimeStamp >= item.getActivityStartTime() && serviceTimeStamp <= item.getActivityEndTime()) {
                    tv_status.setText("活动进行中");
                    tv_status.setBackgroundResource(R.drawable.bg_orange_capsule);
                } else {
                    tv_status.setText("活动已结束");
                    tv_status.setBackgroundResource(R.drawable.bg_indigo_capsule);
                }
            }
        }
        // Set on every bind so that a recycled row's click carries its current holder and item.
        holder.itemView.setOnClickListener(new ItemClickListener(holder, item, 0));


    }

    @NotNull
    public ActivityViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity, parent, false);
        return new ActivityViewHolder(this, view);
    }
}
