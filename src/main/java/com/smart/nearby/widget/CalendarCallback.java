/*
 * Handles the result of a calendar request. The payload's data is re-serialized with Gson into a
 * list of CalendarBean days, and a CalendarDayAdapter is built for them and set on the
 * RecyclerView. The title and empty state are then primed from the first day. A later day click
 * goes through CalendarBinder, which updates the same title view, empty view and event adapter, so
 * both paths leave those views in the same form.
 */
package com.smart.nearby.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.CalendarBean;

import java.util.List;

import app.ui.adapter.CalendarAdapter;
import app.ui.adapter.CalendarDayAdapter;
import app.json.GsonProvider;
import app.util2.DateUtils;

public final class CalendarCallback implements ResultCallback {
    public final AppCompatTextView dateView;
    public final AppCompatTextView emptyView;
    public final CalendarAdapter eventAdapter;
    public final RecyclerView recyclerView;

    public CalendarCallback(
            AppCompatTextView dateView,
            AppCompatTextView emptyView,
            CalendarAdapter eventAdapter,
            RecyclerView recyclerView
    ) {
        this.dateView = dateView;
        this.emptyView = emptyView;
        this.eventAdapter = eventAdapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onSuccess(Object result) {
        BaseBean baseBean = (BaseBean) result;
        // A null result or any code other than 0 leaves every view untouched; onFailure is
        // likewise a no-op.
        if(null==baseBean||baseBean.getCode()!= 0) return;
        Gson gson = GsonProvider.getGson();
        // Round-tripping the data through JSON turns Gson's untyped maps into typed CalendarBean
        // objects.
        List<CalendarBean> days = gson.fromJson(gson.toJson(baseBean.getData()), new CalendarListType().getType());
        if (days == null) return;
        // 设置日历适配器
        CalendarDayAdapter dayAdapter = new CalendarDayAdapter(new CalendarBinder(dateView, emptyView, eventAdapter));
        dayAdapter.days = days;
        dayAdapter.notifyDataSetChanged();
        recyclerView.setAdapter(dayAdapter);

        // With an empty list the new day adapter is still set, but the title, empty view and
        // events keep their previous state.
        if (days.size() > 0) {
            CalendarBean first = days.get(0);
            String monthStr = DateUtils.monthNumber(first.getDate());
            String monthName = DateUtils.monthName(monthStr);
            dateView.setText(String.format("%s月·%s", monthStr, monthName));
            boolean hasEventList = first.getEvents() != null && first.getEvents().size() > 0;
            emptyView.setVisibility(hasEventList ? View.GONE : View.VISIBLE);

            if (eventAdapter != null) {
                eventAdapter.events = first.getEvents();
                eventAdapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void onFailure() {

    }
}
