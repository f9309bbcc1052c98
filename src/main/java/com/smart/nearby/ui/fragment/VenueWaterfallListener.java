/*
 * Drives paging for VenueWaterfallFragment's venue list. A category click or pull-to-refresh
 * restarts at page 1, and load-more advances the page. Each fetch asks for 10 venues of the
 * current venueId and hands the result to PageCallback(f, 11). It shares page, venueId, offset and
 * venueAdapter with the fragment, and a venue click opens its detail page.
 */
package com.smart.nearby.ui.fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.Category;
import com.smart.nearby.ui.bean.VenueBean;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import listener.CategoryPickerListener;
import listener.LoadMoreListener;
import app.network.ApiClient;
import app.ui.adapter.CategoryClickListener;
import app.ui.adapter.VenueClickListener;
import app.util2.WebUtils;

// ===== 事件监听器 =====

public final class VenueWaterfallListener implements CategoryPickerListener, LoadMoreListener, VenueClickListener, CategoryClickListener {

    public final VenueWaterfallFragment f;

    public VenueWaterfallListener(VenueWaterfallFragment f) {
        this.f = f;
    }

    @Override
    public void onCategoryClick(Category category) {
        // 重置页码，根据选中分类更新分类 id
        f.page = 1;
        // A null category falls back to lastId; autoRefresh then starts the layout's refresh.
        f.venueId = category != null ? category.getId() : f.lastId;
        f.binding.screenListDailyRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh() {
        // 下拉刷新：重置到第一页
        f.page = 1;
        ApiClient.getService().getVenueList(f.page, 10, f.venueId, "TAYG-BRAND")
                .enqueue(new PageCallback(f, 11));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 上拉加载更多：检查是否还有更多数据
        if (f.venueAdapter == null || f.venueAdapter.getItemCount() >= f.offset) {
            ((SmartRefreshLayout) refreshLayout).finishLoadMore(true);
            return;
        }
        // The page is advanced before the request, so after the first load the request asks for
        // page 2.
        f.page++;
        ApiClient.getService().getVenueList(f.page, 10, f.venueId, "TAYG-BRAND")
                .enqueue(new PageCallback(f, 11));
    }

    @Override
    public void onVenueClick(VenueBean item) {
        // 点击场馆项，打开场馆详情
        String url = String.format("%s?id=%s", "https://app.example//appH5/index.html#/venue/index", item.getId());
        // The venue id fills the query, and appendAuthParams adds auth parameters before the web
        // page opens.
        WebActivity.start(f.activity, WebUtils.appendAuthParams(url));
    }
}
