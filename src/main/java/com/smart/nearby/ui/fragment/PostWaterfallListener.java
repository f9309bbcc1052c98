/*
 * Wires a PostWaterfallFragment's refresh, load-more and post-tap events. Refresh and load-more
 * set the fragment's pageNo and call its loadPage. A tap on a post opens a notes web page for that
 * post in WebActivity. Whether load-more fetches depends on the waterfallAdapter's item count
 * against the fragment's loadedCount.
 */
package com.smart.nearby.ui.fragment;

import android.content.Context;
import android.view.View;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.PostBean;

import app.ui.adapter.PostAdapter;
import app.ui.adapter.PostClickListener;
import app.base.BaseFragment;
import listener.CategoryPickerListener;
import listener.LoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util2.WebUtils;

public final class PostWaterfallListener implements CategoryPickerListener, LoadMoreListener, PostClickListener {
    public final PostWaterfallFragment fragment;

    public PostWaterfallListener(PostWaterfallFragment postWaterfallFragment) {
        this.fragment = postWaterfallFragment;
    }

    @Override // listener.CategoryPickerListener
    public final void onRefresh() {
        PostWaterfallFragment postWaterfallFragment = this.fragment;
        postWaterfallFragment.pageNo = 1;
        // Resetting pageNo first makes later load-more steps count up from page 1.
        postWaterfallFragment.loadPage();
    }

    @Override // app.ui.adapter.PostClickListener
    public final void onPostClick(View view, PostBean postBean) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        view.getWidth();
        view.getHeight();
        // Type 2 posts open the video notes page, and every other type opens the plain notes page.
        String str = postBean.getType() == 2 ? "https://portal.example//appH5/index.html#/activity/notesVideo" : "https://portal.example//appH5/index.html#/activity/notes";
        Context context = ((BaseFragment) this.fragment).context;
        // The post id becomes the id query parameter, and appendAuthParams adds its parameters
        // before WebActivity opens the URL.
        WebActivity.start(context, WebUtils.appendAuthParams(String.format("%s?id=%s", str, postBean.getId())));
    }

    @Override // listener.LoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        PostWaterfallFragment postWaterfallFragment = this.fragment;
        PostAdapter postAdapter = postWaterfallFragment.waterfallAdapter;
        // Finishes with success when the adapter is missing or already holds loadedCount items.
        // For example, 40 items with loadedCount 40 sends nothing, while 20 with 40 moves on to
        // the next page.
        if (postAdapter == null || postAdapter.getItemCount() >= postWaterfallFragment.loadedCount) {
            ((SmartRefreshLayout) refreshLayout).finishLoadMore(true);
        } else {
            // The new page number is in place before loadPage runs.
            postWaterfallFragment.pageNo++;
            postWaterfallFragment.loadPage();
        }
    }
}
