/*
 * Binds CalendarBean.Event items into rows inflated from item_event. Each row shows a time range
 * or an all-day label, an optional category chip and the event name. The Context captured in
 * onAttachedToRecyclerView is read back through the EventHolder's adapter field for the all-day
 * string. Under the Q skin the chip background and the title and time colours are overridden. Each
 * row's tap goes to an ItemClickListener built from the holder and the event.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.text.StringUtils;
import app.util2.DateUtils;
import com.smart.nearby.R;
import com.smart.nearby.ui.bean.CalendarBean;
import com.smart.nearby.ui.fragment.SkinChangeFragmentDialog;

import java.util.List;

public final class EventAdapter extends Adapter {
    public final EventListener listener;
    /**
     * Null until assigned, in which case getItemCount reports 0 and no row is bound.
     */
    public List<CalendarBean.Event> items;
    public Context context;

    public EventAdapter(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        var viewHolder = (EventHolder) holder;
        CalendarBean.Event data = items.get(position);
        var timeText = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.time_text);
        TextView titleText = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.title);
        AppCompatTextView categoryName = viewHolder.itemView.findViewById(R.id.category_name);
        if (data.isAllDay()) {
            timeText.setText(viewHolder.adapter.context.getString(R.string.all_day));
        } else {
            // Start and end are each formatted as 24-hour HH:mm and joined by a hyphen, giving
            // text such as 09:30-11:00.
            String timeStr = String.format("%s-%s",
                    DateUtils.formatTimestamp(data.getStartTime(), "HH:mm"),
                    DateUtils.formatTimestamp(data.getEndTime(), "HH:mm"));
            timeText.setText(timeStr);
        }
        // The time line is shown only when the event's category value is 1 and is removed from the
        // layout otherwise, whatever text was set above.
        timeText.setVisibility(data.getCategory() == 1 ? View.VISIBLE : View.GONE);

        // Visibility is set in both branches, so a recycled row does not keep a previous event's
        // chip.
        if (StringUtils.isNotEmpty(data.getCategoryName())) {
            categoryName.setText(data.getCategoryName());
            categoryName.setVisibility(View.VISIBLE);
        } else {
            categoryName.setVisibility(View.GONE);
        }
        // Only the Q skin overrides the layout's chip background and its title and time colours.
        if (SkinChangeFragmentDialog.getSavedSkin() == SkinChangeFragmentDialog.SkinEnum.Q) {
            categoryName.setBackgroundResource(R.drawable.bg_room_category_q);
            titleText.setTextColor(Color.parseColor("#f1f1f1"));
            timeText.setTextColor(Color.parseColor("#cccccc"));
        }

        titleText.setText(data.getName());
        // Rebinding replaces the click listener, so the tap carries this row's event.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(viewHolder, data, 6));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        return new EventHolder(this, android.support.v4.media.InlineHelpers.inflate(recyclerView, R.layout.item_event, recyclerView, false));
    }
}
