/*
 * Handles a tap on one calendar day by redrawing the day detail area for that day. It carries the
 * same week, day, lunar and date text views, event list and event adapter that
 * CalendarLoadCallback was built with. It passes them unchanged to
 * ComponentViewFactory.bindCalendarDay, so a tap and the initial load fill the same views the same
 * way.
 */
package com.smart.nearby.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.nearby.ui.bean.CalendarBean;

import app.ui.adapter.CalendarListener;
import app.ui.adapter.EventAdapter;

public final class CalendarItemCallback implements CalendarListener {
    public final CalendarLoadCallback calendarLoader;
    public final Context context;
    public final AppCompatTextView weekView;
    public final AppCompatTextView dayView;
    public final AppCompatTextView lunarView;
    public final AppCompatTextView dateView;

    public final RecyclerView recyclerView;

    public final EventAdapter callback;
    public CalendarItemCallback(CalendarLoadCallback calendarLoader, Context context, AppCompatTextView weekView, AppCompatTextView dayView, AppCompatTextView lunarView, AppCompatTextView dateView, RecyclerView recyclerView, EventAdapter callback) {
        this.calendarLoader = calendarLoader;
        this.context = context;
        this.weekView = weekView;
        this.dayView = dayView;
        this.lunarView = lunarView;
        this.dateView = dateView;
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    @Override public void onCalendarClick(CalendarBean bean) {
        CalendarLoadCallback calendarLoadCallback = calendarLoader;
        Context context = this.context;
        AppCompatTextView weekView = this.weekView;
        AppCompatTextView dayView = this.dayView;
        AppCompatTextView lunarView = this.lunarView;
        AppCompatTextView dateView = this.dateView;
        RecyclerView recyclerView = this.recyclerView;
        EventAdapter callback = this.callback;
        // The factory comes from the loader's owner rather than from a field of its own, so this
        // callback must be created with the CalendarLoadCallback whose owner drew these views.
        ComponentViewFactory.bindCalendarDay(calendarLoadCallback.owner, context, bean, weekView, dayView, lunarView, dateView, recyclerView, callback);
    }

}
