/*
 * Drives VenueFragment's paged venue list. Pull-to-refresh, load-more and category taps all fetch
 * through listVenues, in pages of 8, and PageCallback kind 10 handles every reply. A category tap
 * stores the new venueId and calls autoRefresh, which leads into onRefresh, so the new category is
 * loaded from page 1.
 */
package com.smart.nearby.ui.fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.smart.nearby.ui.bean.Category;

import app.network.ApiClient;
import app.ui.adapter.CategoryClickListener;
import app.ui.adapter.VenueFilterListener;

public final class VenueRefreshListener implements OnRefreshListener, OnLoadMoreListener, VenueFilterListener, CategoryClickListener {
    public final VenueFragment fragment;

    @Override
    public final void onCategoryClick(Category category) {
        VenueFragment venueFragment = this.fragment;
        // Page 1 is set first; a null category falls back to lastId.
        venueFragment.page = 1;
        if (category != null) {
            venueFragment.venueId = category.getId();
        } else {
            venueFragment.venueId = venueFragment.lastId;
        }
        // autoRefresh runs the refresh animation and then calls onRefresh, which makes the
        // request.
        venueFragment.binding.screenListDailyRefreshLayout.autoRefresh();
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        VenueFragment venueFragment = this.fragment;
        venueFragment.page = 1;
        // Pages hold 8 venues; the reply goes to PageCallback kind 10.
        ApiClient.getService().listVenues(venueFragment.page, 8, venueFragment.venueId, "TAYG-BRAND").enqueue(new PageCallback(venueFragment, 10));
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        VenueFragment venueFragment = this.fragment;
        // Nothing is requested if there is no adapter or it already holds offset items. For
        // example, with offset 20 and 16 items, page 2 becomes 3 and the next 8 venues are asked
        // for.
        if (venueFragment.venueAdapter == null || venueFragment.venueAdapter.getItemCount() >= venueFragment.offset) {
            ((SmartRefreshLayout) refreshLayout).finishLoadMore(true);
            return;
        }
        // The page is raised before the request, so the callback sees the page it asked for.
        venueFragment.page++;
        ApiClient.getService().listVenues(venueFragment.page, 8, venueFragment.venueId, "TAYG-BRAND").enqueue(new PageCallback(venueFragment, 10));
    }

    public VenueRefreshListener(VenueFragment venueFragment) {
        this.fragment = venueFragment;
    }
}
