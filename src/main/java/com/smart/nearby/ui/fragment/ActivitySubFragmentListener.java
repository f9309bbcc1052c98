/*
 * Handles user actions on the activity list: pull-to-refresh, load-more and a tap on a row.
 * Refresh and load-more both request pages of 10 activities for the fragment's current query and
 * hand the reply to ActivitySubFragmentCallback with type 1, which replaces or appends based on
 * pageNo. A row tap opens that activity's detail page in WebActivity, with auth parameters
 * appended to the address.
 */
package com.smart.nearby.ui.fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.ActivityBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import listener.CategoryPickerListener;
import listener.LoadMoreListener;
import app.network.ApiClient;
import app.ui.adapter.ActivityAdapter;
import app.ui.adapter.ActivityClickListener;
import app.util2.WebUtils;

public final class ActivitySubFragmentListener
        implements CategoryPickerListener, LoadMoreListener, ActivityClickListener {
    public final ActivitySubFragment fragment;

    public ActivitySubFragmentListener(ActivitySubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        ActivitySubFragment activitySubFragment = this.fragment;
        // Resetting to 1 before the request makes the callback replace the list instead of
        // appending to it.
        activitySubFragment.pageNo = 1;
        ApiClient.getService().getActivityList(activitySubFragment.pageNo, 10, activitySubFragment.query)
                .enqueue(new ActivitySubFragmentCallback(activitySubFragment, 1));
    }

    @Override
    public final void onActivityClick(ActivityBean activityBean) {
        String url = String.format("%s?id=%s", "https://portal.example//appH5/index.html#/activityNew/detail",
                Long.valueOf(activityBean.getId()));
        WebActivity.start(fragment.activity, WebUtils.appendAuthParams(url));
    }

    @Override
    public final void onLoadMore(RefreshLayout bridge) {
        ActivitySubFragment activitySubFragment = this.fragment;
        ActivityAdapter adapter = activitySubFragment.adapter;
        // A page is fetched only while the adapter shows fewer rows than the server's total;
        // otherwise the load-more spinner is ended at once so it does not keep spinning.
        if (adapter != null && adapter.getItemCount() < activitySubFragment.loadedCount) {
            // The page number goes up before the call, and a failed call lowers it again in the
            // callback.
            activitySubFragment.pageNo++;
            ApiClient.getService().getActivityList(activitySubFragment.pageNo, 10, activitySubFragment.query)
                    .enqueue(new ActivitySubFragmentCallback(activitySubFragment, 1));
        } else {
            ((SmartRefreshLayout) bridge).finishLoadMore(true);
        }
    }
}
