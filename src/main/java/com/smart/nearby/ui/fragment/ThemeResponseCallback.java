/*
 * Handles the page-theme request for MainFragment. On failure it ends the loading and refresh
 * states and shows the error message. On success it fills the floating layout from the first tab
 * bar item and sets the page background. That item's page field is a JSON string parsed into
 * Property twice, once for the components and once for the page settings.
 */
package com.smart.nearby.ui.fragment;

import android.graphics.Color;
import android.text.TextUtils;

import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.theme.PageTheme;
import com.smart.nearby.ui.bean.theme.Property;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.json.GsonProvider;
import app.image.ImageOptions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.text.StringUtils;

public final class ThemeResponseCallback implements Callback<BaseBean<PageTheme>> {
    public final MainFragment fragment;

    public ThemeResponseCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call<BaseBean<PageTheme>> call, Throwable t) {
        int DEFAULT_FLAG = MainFragment.DEFAULT_VALUE;
        MainFragment fragment = this.fragment;
        fragment.hideLoading();
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
        fragment.showToast(t.getMessage());
    }

    @Override
    public final void onResponse(Call<BaseBean<PageTheme>> call, Response<BaseBean<PageTheme>> response) {
        int DEFAULT_FLAG = MainFragment.DEFAULT_VALUE;
        MainFragment fragment = this.fragment;
        fragment.hideLoading();
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
        // A body with code 0 counts as success. Any other code, or no body, only ends the refresh
        // at the bottom.
        if (response.body() != null && response.body().getCode() == 0) {
            PageTheme theme = response.body().getData();
            // The null checks stop at the first missing level, and an empty items list is treated
            // the same as a missing one.
            if (theme == null || theme.getProperty() == null || theme.getProperty().getTabBar() == null || theme.getProperty().getTabBar().getItems() == null || theme.getProperty().getTabBar().getItems().size() <= 0) {
                if (fragment.refreshLayout != null) {
                    fragment.refreshLayout.setRefreshing(false);
                }
                return;
            }

            // Only the first tab bar item is used.
            Property.TabBarItem tabBarItem = theme.getProperty().getTabBar().getItems().get(0);
            if (tabBarItem == null) {
                return;
            }

            if (fragment.floatLayout != null) {
                String page = tabBarItem.getPage();
                if (TextUtils.isEmpty(page)) {
                    return;
                }
                Property homeProperty = GsonProvider.getGson().fromJson(page, Property.class);
                fragment.floatLayout.setData(homeProperty.getComponents(), false);
                page = tabBarItem.getPage();
                if (!TextUtils.isEmpty(page)) {
                    Property property = GsonProvider.getGson().fromJson(page, Property.class);
                    if (property.getPage() != null) {
                        // An image URL wins over the color. If the activity is gone or finishing,
                        // the color branch is tried instead, even when an image URL is present.
                        if (StringUtils.isNotEmpty(property.getPage().getBackgroundImage()) && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                            // The options are built once and kept on the fragment, so later
                            // refreshes reuse the same 750×750 size, automatic disk caching and
                            // enabled memory cache.
                            if (fragment.requestOptions == null) {
                                fragment.requestOptions = new ImageOptions().override(750, 750)
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).skipMemoryCache(false);
                            }

                            // Binding the request to the fragment ties the load's lifetime to the
                            // fragment's lifecycle.
                            com.bumptech.glide.RequestBuilder glide = com.bumptech.glide.Glide.with(fragment)
                                    .load(property.getPage().getBackgroundImage()).apply(fragment.requestOptions);

                            glide.into(new BackgroundImageTarget(fragment));
                        } else if (StringUtils.isNotEmpty(property.getPage().getBackgroundColor())) {
                            try {
                                // Color.parseColor throws on strings it cannot read, such as a hex
                                // value of the wrong length. The exception is caught and the
                                // background stays unchanged.
                                fragment.floatLayout.setBackgroundColor(Color.parseColor(property.getPage().getBackgroundColor()));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        // Reached on every path that does not return early; those early returns already stopped
        // refreshing at the top.
        if (fragment.refreshLayout != null) {
            fragment.refreshLayout.setRefreshing(false);
        }
    }
}
