package com.smart.nearby.ui;

import android.view.View;
import android.widget.PopupWindow;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.smart.nearby.ui.bean.Category;
import com.smart.nearby.ui.bean.PostBean;
import com.smart.nearby.ui.bean.VenueBean;

import app.ui.adapter.CategorySelectListener;
import app.ui.adapter.PostClickListener;
import app.ui.adapter.VenueClickListener;
import app.util2.WebUtils;

/**
 * A single object serves posts, venues and categories, plus the refresh callbacks onRefresh and
 * onLoadMore.
 */
public final class HomeCallbacks implements PostClickListener, VenueClickListener, OnRefreshListener, OnLoadMoreListener, CategorySelectListener {
    public final HomeActivity activity;

    public HomeCallbacks(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCategorySelected(Category category) {
        PopupWindow popupWindow = activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // keyword is set before autoRefresh is called on the refresh layout, so anything that call triggers
        // sees the new category.
        activity.keyword = category.getId();
        activity.binding.tvPriceDown.setText(category.getName());
        SmartRefreshLayout smartRefreshLayout = activity.binding.refreshLayout;
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // The page is reset to 1 before loading, so a refresh always starts from the first page.
        activity.page = 1;
        activity.loadPosts();
    }

    @Override
    public final void onPostClick(View view, PostBean post) {
        int i = HomeActivity.DEFAULT_INDEX;
        activity.getClass();
        view.getLocationOnScreen(new int[2]);
        // Posts of type 2 open the video notes page; all other types open the plain notes page.
        String url = post.getType() == 2 ? "https://h5.example//appH5/index.html#/activity/notesVideo" : "https://h5.example//appH5/index.html#/activity/notes";
        // The id is appended as a query before auth params are added. For example, id 42 gives
        // "…#/activity/notes?id=42".
        WebActivity.start(this.activity.currentActivity, WebUtils.appendAuthParams(String.format("%s?id=%s", url, post.getId())));
    }

    @Override
    public final void onVenueClick(VenueBean venue) {
        int i = HomeActivity.DEFAULT_INDEX;
        WebActivity.start(activity.currentActivity, WebUtils.appendAuthParams(String.format("%s?id=%s", "https://h5.example//appH5/index.html#/venue/index", venue.getId())));
    }

    /** Loads the next page while more posts remain, otherwise marks loading as finished. */
    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        // The next page loads only while getItemCount() is below loadMode, for example 20 < 30.
        // Otherwise, including when pageAdapter is null, finishLoadMore(true) is called.
        if (activity.pageAdapter != null && activity.pageAdapter.getItemCount() < activity.loadMode) {
            activity.page++;
            activity.loadPosts();
        } else {
            ((SmartRefreshLayout) refreshLayout).finishLoadMore(true);
        }
    }
}
