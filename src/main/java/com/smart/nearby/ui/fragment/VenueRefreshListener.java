package com.smart.nearby.ui.fragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.ui.bean.Category;

import app.network.ApiClient;
import app.ui.adapter.CategoryClickListener;
import app.ui.adapter.VenueFilterListener;

public final class VenueRefreshListener implements f9.e_2, f9.d_2, VenueFilterListener, CategoryClickListener {
    public final VenueFragment fragment;

    @Override
    public final void onCategoryClick(Category category) {
        VenueFragment venueFragment = this.fragment;
        // Page 1 is set first; a null category falls back to mTypeId.
        venueFragment.page = 1;
        if (category != null) {
            venueFragment.venueTypeId = category.getId();
        } else {
            venueFragment.venueTypeId = venueFragment.mTypeId;
        }
        venueFragment.binding.refreshLayout.n();
    }

    @Override
    public final void b() {
        VenueFragment venueFragment = this.fragment;
        venueFragment.page = 1;
        // Pages hold 8 venues; the reply goes to FragmentRequestCallback kind 10.
        ApiClient.getService().listVenues(venueFragment.page, 8, venueFragment.venueTypeId, "TAYG-BRAND").enqueue(new FragmentRequestCallback(venueFragment, 10));
    }

    @Override
    public final void e(d9.d_2 refreshLayout) {
        VenueFragment venueFragment = this.fragment;
        // Loading stops without an adapter or once it holds offset items; offset 20 with 16 loaded
        // requests page 3.
        if (venueFragment.venueAdapter == null || venueFragment.venueAdapter.a() >= venueFragment.offset) {
            ((SmartRefreshLayout) refreshLayout).p(true);
            return;
        }
        venueFragment.page++;
        ApiClient.getService().listVenues(venueFragment.page, 8, venueFragment.venueTypeId, "TAYG-BRAND").enqueue(new FragmentRequestCallback(venueFragment, 10));
    }

    public VenueRefreshListener(VenueFragment venueFragment) {
        this.fragment = venueFragment;
    }
}
