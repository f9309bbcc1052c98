package com.smart.nearby.widget;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.smart.nearby.ui.bean.CalendarBean;
import com.smart.nearby.ui.bean.Category;
import com.smart.nearby.ui.bean.theme.Property;

import app.network.ApiClient;
import app.ui.adapter.ActivityAdapter;
import app.ui.adapter.CalendarAdapter;
import app.ui.adapter.CalendarListener;
import app.ui.adapter.CategoryListener;
import app.util2.DateUtils;

/**
 * Serves two roles. As a CalendarListener the fields are a title TextView, an empty-state TextView
 * and a CalendarAdapter. As a CategoryListener they are a CategoryListCallback, a ComponentsProperty
 * and an ActivityAdapter. Any other mix fails with ClassCastException.
 */
public final class CalendarBinder implements CalendarListener, CategoryListener {
    public final Object dateView;
    public final Object emptyView;
    public final androidx.recyclerview.widget.RecyclerView.Adapter eventAdapter;


    public CalendarBinder(
            Object dateView,
            Object emptyView,
            androidx.recyclerview.widget.RecyclerView.Adapter eventAdapter
    ) {
        this.dateView = dateView;
        this.emptyView = emptyView;
        this.eventAdapter = eventAdapter;
    }

    @Override
    public void onCalendarClick(CalendarBean day) {
        // 更新标题
        String month = DateUtils.monthNumber(day.getDate());
        String monthName = DateUtils.monthName(month);
        ((AppCompatTextView) dateView).setText(String.format("%s月·%s", month, monthName));
        // 显示隐藏空状态
        boolean hasEvents = day.getEvents() != null && day.getEvents().size() > 0;
        ((AppCompatTextView) emptyView).setVisibility(hasEvents ? View.GONE : View.VISIBLE);
        // 刷新适配器
        if (eventAdapter != null) {
            ((CalendarAdapter) eventAdapter).events = day.getEvents();
            ((CalendarAdapter) eventAdapter).notifyDataSetChanged();
        }
    }

    @Override
    public void onCategoryClick(int position, Category category) {
        CategoryListCallback binder = (CategoryListCallback) dateView;
        Property.ComponentsProperty property = (Property.ComponentsProperty) emptyView;
        ActivityAdapter adapter = (ActivityAdapter) eventAdapter;
        String id = category.getId();
        property.getApiUrl();
        ComponentViewFactory factory = binder.owner;
        // Always requests page 1 with 50 items for the clicked category id. The results go through
        // RequestCallback (action 1) to the adapter.
        ApiClient.getService().listActivities(1, 50, id).enqueue(new RequestCallback(1, factory, adapter));
    }
}
