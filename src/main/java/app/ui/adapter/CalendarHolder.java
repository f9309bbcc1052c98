package app.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CalendarHolder extends ViewHolder {
    /**
     * Initial selectedPosition for CalendarDayAdapter, so the first day starts selected.
     */
    public static final int DEFAULT_VALUE = 0;

    public final CalendarDayAdapter adapter;

    public CalendarHolder(CalendarDayAdapter calendarAdapter, View view) {
        super(view);
        this.adapter = calendarAdapter;
    }
}
