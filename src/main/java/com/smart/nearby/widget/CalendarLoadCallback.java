/*
 * Turns a successful calendar-days response into a clickable day strip and fills the detail views
 * with the first day. On code 0 it converts the payload to CalendarBean objects and installs a
 * CalendarDayAdapter on calendarView, whose taps go through CalendarItemCallback. It then binds
 * the first day directly. Any other code, a null result or a failure leaves the views untouched.
 */
package com.smart.nearby.widget;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.CalendarBean;

import java.util.List;

import app.ui.adapter.CalendarDayAdapter;
import app.ui.adapter.EventAdapter;
import app.json.GsonProvider;

public final class CalendarLoadCallback implements ResultCallback {
    public final ComponentViewFactory owner;
    public final Context context;
    public final AppCompatTextView weekView;
    public final AppCompatTextView dayView;
    public final AppCompatTextView lunarView;
    public final AppCompatTextView dateView;

    public final RecyclerView recyclerView;

    public final EventAdapter callback;

    public final RecyclerView calendarView;
    public CalendarLoadCallback(ComponentViewFactory owner, Context context, AppCompatTextView weekView, AppCompatTextView dayView, AppCompatTextView lunarView, AppCompatTextView dateView, RecyclerView recyclerView, EventAdapter callback, RecyclerView calendarView) {
        this.owner = owner;
        this.context = context;
        this.weekView = weekView;
        this.dayView = dayView;
        this.lunarView = lunarView;
        this.dateView = dateView;
        this.recyclerView = recyclerView;
        this.callback = callback;
        this.calendarView = calendarView;
    }

    @Override
    public void onSuccess(Object data) {
        BaseBean result = (BaseBean) data;
        if (result != null && result.getCode() == 0) {
            Gson gson = GsonProvider.getGson();
            // Writing getData back to JSON and parsing it with a TypeToken turns whatever
            // structure it holds into typed CalendarBean objects.
            List<CalendarBean> days = gson.fromJson(gson.toJson(result.getData()), new TypeToken<List<CalendarBean>>() {}.getType());

            CalendarItemCallback calendarItemCallback = new CalendarItemCallback(this, context, weekView, dayView, lunarView, dateView, recyclerView, callback);
            CalendarDayAdapter adapter = new CalendarDayAdapter(calendarItemCallback);
            // The adapter is attached before its days are set, so notifyDataSetChanged must follow
            // the assignment for the rows to appear.
            calendarView.setAdapter(adapter);
            adapter.days = days;
            adapter.notifyDataSetChanged();
            // An empty or missing list skips the initial bind, leaving the detail views as they
            // were.
            if (days != null && days.size() > 0) {
                CalendarBean today = days.get(0);
                ComponentViewFactory.bindCalendarDay(owner, context, today, weekView, dayView, lunarView, dateView, recyclerView, callback);
            }
        }
    }

    @Override public void onFailure() {}
}
