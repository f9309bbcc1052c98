package app.ui.adapter;

import com.smart.nearby.ui.bean.CalendarBean;

public interface CalendarListener {

    /**
     * Receives a CalendarBean. CalendarDayAdapter takes one at construction.
     */
    void onCalendarClick(CalendarBean calendarBean);
}
