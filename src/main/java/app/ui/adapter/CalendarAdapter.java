/*
 * Lists calendar events as rows showing a day label and the event name. The day label turns the
 * event's yyyy-MM-dd start date into either the localized "today" string or a zero-padded
 * month/day. After it, in full-width brackets, comes either the all-day string or a start-end time
 * range. Both strings are read from the context captured when the adapter is attached.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.media.InlineHelpers;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import app.util2.DateUtils;

import com.smart.nearby.R;
import com.smart.nearby.ui.bean.CalendarBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class CalendarAdapter extends Adapter {

    public List<CalendarBean.Event> events;
    public Context context;

    public CalendarAdapter(CalendarCallback calendarCallback) {
    }

    @Override
    public final int getItemCount() {
        return events == null ? 0 : events.size();
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The today and all-day strings are read from this context during binding, so attaching
        // must come before binding.
        context = recyclerView.getContext();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = InlineHelpers.inflate(parent, R.layout.itinerary_grid_item, parent, false);
        return new PlainHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        PlainHolder plainHolder = (PlainHolder) holder;

        CalendarBean.Event event = events.get(position);

        var info = (AppCompatTextView) plainHolder.itemView.findViewById(R.id.tvDay);
        var name = (AppCompatTextView) plainHolder.itemView.findViewById(R.id.tvDesc);

        String startDate = event.getStartDate();
        String formattedDate = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.getDefault());
            Date startCal = sdf.parse(startDate);
            if (startCal != null) {
                Calendar startDateCal = Calendar.getInstance();
                startDateCal.setTime(startCal);

                Calendar today = Calendar.getInstance();
                // Year, month and day are compared one by one in the device's default time zone,
                // so any time of day on the same date counts as today.
                if (startDateCal.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        startDateCal.get(Calendar.MONTH) == today.get(Calendar.MONTH) &&
                        startDateCal.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                    formattedDate = plainHolder.adapter.context.getString(R.string.today);
                } else {
                    // 格式化为 月/日 格式
                    int month = startDateCal.get(Calendar.MONTH) + 1;
                    int day = startDateCal.get(Calendar.DAY_OF_MONTH);
                    String monthStr = String.format(Locale.getDefault(), "%02d", month);
                    String dayStr = String.format(Locale.getDefault(), "%02d", day);
                    // Calendar months start at 0, hence the +1 above. Month index 2 and day 5
                    // become "03/05".
                    formattedDate = monthStr + "/" + dayStr;
                }
            }
        } catch (ParseException e) {
            // On a parse failure the trace is printed and formattedDate stays empty, so the row
            // shows only the bracketed part, such as "（09:00-10:30）".
            e.printStackTrace();
        }

        if (event.isAllDay()) {
            info.setText(String.format("%s（%s）",
                    formattedDate,
                    plainHolder.adapter.context.getString(R.string.all_day)));
        } else {
            // For a timed event, both timestamps go through DateUtils with pattern HH:mm, giving a
            // label like "03/05（09:00-10:30）".
            info.setText(String.format("%s（%s-%s）",
                    formattedDate,
                    DateUtils.formatTimestamp(event.getStartTime(),
                            "HH:mm"),
                    DateUtils.formatTimestamp(event.getEndTime(),
                            "HH:mm")));
        }
        name.setText(event.getName());
    }

}
