/*
 * Binds a list of CalendarBean days into RecyclerView rows inflated from item_calendar_day. Each
 * row shows the day of month, a relative day label, an events indicator and the day's category
 * names. The RecyclerView hands over its Context in onAttachedToRecyclerView before any row is
 * bound, and onBindViewHolder reads it back through the CalendarHolder's adapter field.
 * selectedPosition picks the single row drawn bold with a selected background, and the skin saved
 * by SkinChangeFragmentDialog chooses the selected drawable and, for the Q skin, the text colours.
 * Each row's tap goes to an ItemClickListener built from the holder and its bean.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

public final class CalendarDayAdapter extends Adapter {
    public final CalendarListener listener;
    /**
     * Compared with each holder's layout position in onBindViewHolder, so only the row at this
     * index gets the selected look. A new value shows only on rows that are bound again.
     */
    public int selectedPosition = CalendarHolder.DEFAULT_VALUE;
    /**
     * Null until a caller assigns it. getItemCount then reports 0, so onBindViewHolder never runs
     * against a null list.
     */
    public List<CalendarBean> days;
    public Context context;

    public CalendarDayAdapter(CalendarListener listener) {
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return days == null ? 0 : days.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        var viewHolder = (CalendarHolder) holder;
        CalendarBean data = days.get(position);

        var dayOfMonth = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.day_of_month);
        TextView date = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.date);
        TextView categories = (AppCompatTextView) viewHolder.itemView.findViewById(R.id.categories);
        View indicator = viewHolder.itemView.findViewById(R.id.indicator);

        dayOfMonth.setText(DateUtils.dayOfMonth(data.getDate()));
        date.setText(DateUtils.formatRelativeDay(viewHolder.adapter.context, data.getDate(), true, true));
        // INVISIBLE rather than GONE keeps the indicator's space in the layout. The dot shows only
        // for a non-null, non-empty event list.
        indicator.setVisibility(data.getEvents() != null && data.getEvents().size() > 0 ? View.VISIBLE : View.INVISIBLE);

        // Text colours are written only under the Q skin, in both the selected and unselected
        // branches, so a recycled Q row always gets matching colours.
        boolean isQSkin = SkinChangeFragmentDialog.getSavedSkin() == SkinChangeFragmentDialog.SkinEnum.Q;

        // Both branches set the typeface and the background, because a recycled view may still
        // carry another row's selected look.
        if (selectedPosition == viewHolder.getLayoutPosition()) {
            dayOfMonth.setTypeface(null, Typeface.BOLD);
            if (isQSkin) {
                date.setTextColor(Color.BLACK);
                dayOfMonth.setTextColor(Color.BLACK);
                categories.setTextColor(Color.BLACK);
            }
            // Every skin other than DEFAULT, the Q skin included, uses the _q selected drawable.
            if (SkinChangeFragmentDialog.getSavedSkin() == SkinChangeFragmentDialog.SkinEnum.DEFAULT) {
                viewHolder.itemView.setBackgroundResource(R.drawable.bg_calendar_item_selected);
            } else {
                viewHolder.itemView.setBackgroundResource(R.drawable.bg_calendar_item_selected_q);
            }
        } else {
            // Resource id 0 removes the background left by an earlier selected bind.
            viewHolder.itemView.setBackgroundResource(0);
            dayOfMonth.setTypeface(null, Typeface.NORMAL);
            if (isQSkin) {
                date.setTextColor(Color.WHITE);
                dayOfMonth.setTextColor(Color.WHITE);
                categories.setTextColor(Color.WHITE);
            }
        }

        // Names are joined with a newline after each one, and the final newline is then cut:
        // categories A and B give "A\nB\n", trimmed to "A\nB". A null or empty list shows a fixed
        // placeholder text instead.
        if (data.getCategories() != null && data.getCategories().size() > 0) {
            String cateStr = "";
            for (CalendarBean.Categorize categorize : data.getCategories()) {
                cateStr = cateStr + categorize.getName() + "\n";
            }
            if (!StringUtils.isEmpty(cateStr)) {
                if (!StringUtils.isEmpty("\n")) {
                    if (cateStr.endsWith("\n")) {
                        cateStr = cateStr.substring(0, cateStr.length() - "\n".length());
                    }
                }
            }
            categories.setText(cateStr);
        } else {
            categories.setText("无");
        }

        // A new listener is set on every bind, so a recycled view reports the bean it now shows
        // and not an earlier one.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(viewHolder, data, 7));
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int type) {
        // Inflated with attachToRoot false, because the RecyclerView adds the row view itself.
        return new CalendarHolder(this, android.support.v4.media.InlineHelpers.inflate(recyclerView, R.layout.item_calendar_day, recyclerView, false));
    }
}
