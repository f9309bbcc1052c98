/*
 * Opens a detail web page when a banner on LotFragment is tapped. The banner's model is read as a
 * Property.SwiperItem, and its id is placed in the detail page route. WebUtils.appendAuthParams
 * extends that url before WebActivity is started with the fragment's context.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.theme.Property;
import com.smart.nearby.widget.xbanner.XBanner;

import app.text.StringUtils;
import app.ui.adapter.ItemClickCallback;
import app.util2.WebUtils;

public final class BannerClickListener implements ItemClickCallback, XBanner.OnItemClickListener {
    public final LotFragment fragment;

    @Override
    public final void onItemClick(XBanner banner, Object obj, android.view.View view, int position) {
        int i = LotFragment.DEFAULT_VALUE;
        LotFragment lotFragment = this.fragment;
        lotFragment.getClass();
        // The banner data must hold Property.SwiperItem objects; any other model type makes this
        // cast throw ClassCastException.
        Property.SwiperItem swiperItem = (Property.SwiperItem) obj;
        // Only jump type 1 banners with a non-empty id open a page; any other click is
        // ignored.
        if (swiperItem.getJumpType() == 1 && StringUtils.isNotEmpty(swiperItem.getId())) {
            // The id is put into the route's query as it is, and WebUtils.appendAuthParams then
            // adds its parameters to the whole url.
            WebActivity.start(lotFragment.getContext(), WebUtils.appendAuthParams("https://portal.example//appH5/index.html#/servicePromise/bannerDetail?id=" + swiperItem.getId()));
        }
    }

    public BannerClickListener(LotFragment lotFragment) {
        this.fragment = lotFragment;
    }
}
