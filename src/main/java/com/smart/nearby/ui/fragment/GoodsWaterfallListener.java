/*
 * Runs refresh and load-more for a GoodsWaterfallFragment, sending goods-list requests whose
 * results a PageCallback handles. Requests read the fragment's pageNo, categoryId and keyword at
 * call time, so filter changes apply to the next refresh or page. Refresh restarts at page 1.
 * Load-more stops when the adapter already holds loadedCount items and otherwise fetches the next
 * page with the same filters.
 */
package com.smart.nearby.ui.fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.ui.adapter.GoodsAdapter;
import app.ui.adapter.GoodsFilterListener;
import listener.CategoryPickerListener;
import listener.LoadMoreListener;
import app.network.ApiClient;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Refresh and paging for a GoodsWaterfallFragment. Each request asks for 10 goods filtered by
 * categoryId and keyword, and PageCallback type 5 handles the result.
 */
public final class GoodsWaterfallListener implements CategoryPickerListener, LoadMoreListener, GoodsFilterListener {
    public final GoodsWaterfallFragment fragment;

    public GoodsWaterfallListener(GoodsWaterfallFragment goodsWaterfallFragment) {
        this.fragment = goodsWaterfallFragment;
    }

    @Override // listener.CategoryPickerListener
    public final void onRefresh() {
        GoodsWaterfallFragment goodsWaterfallFragment = this.fragment;
        goodsWaterfallFragment.pageNo = 1;
        // Page 1 is set on the fragment first, so the request and later load-more steps start from
        // the beginning.
        ApiClient.getService().getGoodsList(goodsWaterfallFragment.pageNo, 10, goodsWaterfallFragment.categoryId, goodsWaterfallFragment.keyword).enqueue(new PageCallback(goodsWaterfallFragment, 5));
    }

    @Override // listener.LoadMoreListener
    public final void onLoadMore(RefreshLayout refreshLayout) {
        GoodsWaterfallFragment goodsWaterfallFragment = this.fragment;
        GoodsAdapter goodsAdapter = goodsWaterfallFragment.adapter;
        // Ends the load-more footer with success and skips the request when there is no adapter or
        // it already holds loadedCount items, for example 30 of 30.
        if (goodsAdapter == null || goodsAdapter.getItemCount() >= goodsWaterfallFragment.loadedCount) {
            ((SmartRefreshLayout) refreshLayout).finishLoadMore(true);
            return;
        }
        // Advanced before the call, so the request names the following page, such as 3 after 2.
        goodsWaterfallFragment.pageNo++;
        ApiClient.getService().getGoodsList(goodsWaterfallFragment.pageNo, 10, goodsWaterfallFragment.categoryId, goodsWaterfallFragment.keyword).enqueue(new PageCallback(goodsWaterfallFragment, 5));
    }
}
