/*
 * Handles the banner-list response for LotFragment. On a success code with data, it builds Glide
 * request options and gives them to a ListenerAdapter and the banner view. It then fills the
 * banner with the page list, attaches a BannerClickListener and shows it. With a success code but
 * null data it hides the banner. It does nothing once the fragment's binding is gone.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.R;
import android.view.View;

import com.bumptech.glide.Priority;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.PageBean;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LotBannerCallback implements Callback {
    public final LotFragment f;

    public LotBannerCallback(LotFragment f) {
        this.f = f;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The response can arrive after the fragment's view is destroyed; binding is null then, so
        // no view is touched.
        if (f.binding == null) {
            return;
        }
        if (response.body() != null && ((BaseBean) response.body()).getCode() ==0) {
            if (((BaseBean) response.body()).getData() != null) {
                List bannerList = ((PageBean) ((BaseBean) response.body()).getData()).getList();

                // Placeholder and error share the same default image, override fixes the decoded
                // size at 375 by 280 pixels, and RESOURCE stores only the decoded result on disk.
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.cc_bg_default_image)
                        .error(R.mipmap.cc_bg_default_image)
                        .priority(Priority.NORMAL)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .override(375,280);

                // The adapter is assigned to the banner before setBannerData runs.
                ListenerAdapter bannerListener = new ListenerAdapter(requestOptions, 0);
                f.binding.banner.xBannerAdapter = bannerListener;

                // 设置轮播参数
                f.binding.banner.setAutoPlay(true);
                // 3000 is passed as the auto-play interval.
                f.binding.banner.setAutoPalyTime(3000);
                f.binding.banner.setIsClipChildrenMode(false);
                f.binding.banner.setPointsIsVisible(false);
                f.binding.banner.setBannerData(bannerList,f.getContext());
                f.binding.banner.setOnItemClickListener(new BannerClickListener(f));
                f.binding.banner.setVisibility(View.VISIBLE);
            }
            else{
                f.binding.banner.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
    }
}
