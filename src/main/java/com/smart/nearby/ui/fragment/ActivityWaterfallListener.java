/*
 * Drives pull-to-refresh and load-more for an ActivityWaterfallFragment by reading and writing its
 * pageNo, adapter, loadedCount and categoryId fields. Refresh resets pageNo to 1 before
 * requesting. Load-more either ends the footer when the adapter already holds loadedCount items,
 * or advances pageNo and requests the next page. Both paths hand the response to a PageCallback
 * tied to the fragment.
 */
package com.smart.nearby.ui.fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.adapter.ActivityWaterfallAdapter;
import listener.CategoryPickerListener;
import listener.LoadMoreListener;
import app.network.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Refresh and paging for an ActivityWaterfallFragment. Every request asks for 10 items of the
 * current categoryId, and PageCallback type 2 handles the result.
 */
public final class ActivityWaterfallListener implements CategoryPickerListener, LoadMoreListener {
    public final ActivityWaterfallFragment fragment;

    public ActivityWaterfallListener(ActivityWaterfallFragment activityWaterfallFragment) {
        this.fragment = activityWaterfallFragment;
    }

    @Override // listener.CategoryPickerListener
    public final void onRefresh() {
        ActivityWaterfallFragment activityWaterfallFragment = this.fragment;
        // The page number is stored on the fragment, so later load-more calls count up from 1.
        activityWaterfallFragment.pageNo = 1;
        ApiClient.getService().getActivityList(activityWaterfallFragment.pageNo, 10, activityWaterfallFragment.categoryId).enqueue(new PageCallback(activityWaterfallFragment, 2));
    }

    @Override // listener.LoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        ActivityWaterfallFragment activityWaterfallFragment = this.fragment;
        ActivityWaterfallAdapter activityAdapter2 = activityWaterfallFragment.adapter;
        // A missing adapter, or an item count at or above loadedCount, finishes loading with
        // success and sends no request. For example, 20 items against 20 stops here, while 10
        // against 20 fetches the next page.
        if (activityAdapter2 == null || activityAdapter2.getItemCount() >= activityWaterfallFragment.loadedCount) {
            ((SmartRefreshLayout) refreshLayout).finishLoadMore(true);
            return;
        }
        // Raised before the request is built, so the call names the following page, such as 2
        // after 1.
        activityWaterfallFragment.pageNo++;
        ApiClient.getService().getActivityList(activityWaterfallFragment.pageNo, 10, activityWaterfallFragment.categoryId).enqueue(new PageCallback(activityWaterfallFragment, 2));
    }
}
