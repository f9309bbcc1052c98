/*
 * Connects a FindFragment's refresh, load-more and post-tap events back to the fragment. Refresh
 * and load-more set its pageNo and then call loadPosts. A tap on a post opens WebActivity on a web
 * page for that post. Load-more compares the adapter's item count with the fragment's pageCount to
 * decide whether another page exists.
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

public final class FindRefreshListener implements CategoryPickerListener, LoadMoreListener, PostClickListener {
    public final FindFragment fragment;

    public FindRefreshListener(FindFragment findFragment) {
        this.fragment = findFragment;
    }

    @Override // listener.CategoryPickerListener
    public final void onRefresh() {
        FindFragment findFragment = this.fragment;
        findFragment.pageNo = 1;
        findFragment.loadPosts();
    }

    @Override // app.ui.adapter.PostClickListener
    public final void onPostClick(View view, PostBean postBean) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Posts whose type is 2 open the video notes page, and every other type opens the plain
        // notes page.
        String str = postBean.getType() == 2 ? "https://portal.example//appH5/index.html#/activity/notesVideo" : "https://portal.example//appH5/index.html#/activity/notes";
        Context context = ((BaseFragment) this.fragment).context;
        // The post id fills the id query parameter, then appendAuthParams adds its parameters
        // before the page opens in the fragment's context.
        WebActivity.start(context, WebUtils.appendAuthParams(String.format("%s?id=%s", str, postBean.getId())));
    }

    @Override // listener.LoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        FindFragment findFragment = this.fragment;
        PostAdapter postAdapter = findFragment.adapter;
        // pageCount serves as the total to reach. Once the adapter shows that many items, or there
        // is no adapter, the footer finishes without a request.
        if (postAdapter == null || postAdapter.getItemCount() >= findFragment.pageCount) {
            ((SmartRefreshLayout) refreshLayout).finishLoadMore(true);
        } else {
            findFragment.pageNo++;
            findFragment.loadPosts();
        }
    }
}
