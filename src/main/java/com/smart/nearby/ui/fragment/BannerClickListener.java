package com.smart.nearby.ui.fragment;

import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.theme.Property;

import app.ui.adapter.ItemClickCallback;
import app.util2.WebUtils;

public final class BannerClickListener implements ItemClickCallback, q9.c_2 {
    public final LotFragment fragment;

    @Override
    public final void a(Object obj) {
        int i = LotFragment.DEFAULT_FLAG;
        LotFragment lotFragment = this.fragment;
        lotFragment.getClass();
        Property.SwiperItem swiperItem = (Property.SwiperItem) obj;
        // Only jump type 1 banners whose id passes ua.c_2.g open a page; any other click is
        // ignored.
        if (swiperItem.getJumpType() == 1 && ua.c_2.g(swiperItem.getId())) {
            // The banner id goes into the page's query string before WebUtils.appendAuthParams
            // runs.
            WebActivity.start(lotFragment.getContext(), WebUtils.appendAuthParams("https://portal.example//appH5/index.html#/servicePromise/bannerDetail?id=" + swiperItem.getId()));
        }
    }

    public BannerClickListener(LotFragment lotFragment) {
        this.fragment = lotFragment;
    }
}
