/*
 * Drives the venue list: picking a category stores its id in activity.title and triggers a
 * refresh, a refresh requests page 1, load-more requests the next page while more items remain,
 * and a venue tap opens its web page. Every list request asks for 10 items filtered by
 * activity.title, and its reply goes to VenueListCallback mode 1.
 */
package com.smart.nearby.ui;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.ui.bean.Category;
import com.smart.nearby.ui.bean.VenueBean;

import app.ui.adapter.CategorySelectListener;
import app.ui.adapter.VenueClickListener;
import app.util2.WebUtils;
import app.network.ApiClient;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import listener.CategoryPickerListener;
import listener.LoadMoreListener;

public final class YunGuListener implements CategoryPickerListener, LoadMoreListener, VenueClickListener, CategorySelectListener {
    public final YunGuActivity activity;

    public YunGuListener(YunGuActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onCategorySelected(Category category) {
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }

        activity.title = category.getId();
        activity.binding.titleText.setText(category.getName());
        if (activity.binding.refreshLayout != null) {
            // autoRefresh starts the layout's refresh, so the list reloads for the new category
            // id.
            activity.binding.refreshLayout.autoRefresh();
        }
    }

    @Override
    public void onRefresh() {
        activity.currentPage = 1;
        ApiClient.getService().getVenueList(activity.currentPage, 10, activity.title, "TAYG-BRAND").enqueue(new VenueListCallback(activity, 1));
    }

    @Override
    public void onVenueClick(VenueBean venue) {
        // The venue id is formatted into the page address and auth parameters are appended before
        // the web screen opens.
        String url = WebUtils.appendAuthParams(String.format("%s?id=%s", "https://h5.portal.example//appH5/index.html#/venue/index", venue.getId()));
        WebActivity.start(activity.currentActivity, url);
    }

    @Override
    public void onLoadMore(RefreshLayout layout) {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) layout;
        // Example: with loadCount 25 and 20 items shown, currentPage rises from 2 to 3 and the
        // next 10 are asked for; at 25 or more the load-more is closed as finished.
        if (activity.adapter != null && activity.adapter.getItemCount() < activity.loadCount) {
            activity.currentPage += 1;
            ApiClient.getService().getVenueList(activity.currentPage, 10, activity.title, "TAYG-BRAND").enqueue(new VenueListCallback(activity, 1));
        } else {
            refreshLayout.finishLoadMore(true);
        }
    }
}
