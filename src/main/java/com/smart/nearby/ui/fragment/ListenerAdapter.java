package com.smart.nearby.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smart.nearby.widget.xbanner.XBanner;
import com.smart.nearby.widget.xbanner.entity.SimpleBannerInfo;

/**
 * Stores a kind and the request options it loads each banner page's image with.
 */
public final class ListenerAdapter implements XBanner.XBannerAdapter {
    public final int kind;
    public final com.bumptech.glide.request.BaseRequestOptions listener;

    public ListenerAdapter(com.bumptech.glide.request.BaseRequestOptions options, int i) {
        this.kind = i;
        this.listener = options;
    }

    /** Loads the banner's image (its getXBannerUrl) into the page's ImageView with the stored options. */
    @Override
    public final void loadBanner(XBanner banner, Object model, View view, int position) {
        Object image = model instanceof SimpleBannerInfo ? ((SimpleBannerInfo) model).getXBannerUrl() : model;
        Glide.with(view).load(image).apply(this.listener).into((ImageView) view);
    }
}
