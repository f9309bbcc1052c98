// Refresh listener of the home feed: a refresh starts the selected category again at page 1 (HomeCallback kind 1 takes the reply).
package com.smart.nearby.ui.fragment;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import app.network.ApiClient;

public final class HomeRefreshListener extends SimpleMultiListener {
    public final HomeFragment fragment;

    public HomeRefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        HomeFragment homeFragment = this.fragment;
        homeFragment.page = 1;
        ApiClient.getService().listByCategory(homeFragment.page, 10, homeFragment.keyword).enqueue(new HomeCallback(homeFragment, 1));
    }
}
