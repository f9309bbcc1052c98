/*
 * Home screen fragment that inflates a swipe-refresh layout around a FloatDynamicLayout, shows a
 * loading view and requests the home content, with the reply going to WhiteMainThemeCallback. Both
 * views are kept in public fields after inflation.
 */
package com.smart.nearby.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.OwnerCallbacks;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.smart.nearby.widget.FloatDynamicLayout;

import com.bumptech.glide.request.RequestOptions;
import app.base.BaseFragment;
import app.ui.binding.FloatLayoutBinding;
import app.network.ApiClient;
import app.tools.ToastUtils;

public class WhiteMainFragment extends BaseFragment {
    public RequestOptions presenter = null;
    public FloatDynamicLayout dynamicLayout;
    public SwipeRefreshLayout refreshLayout;
    public static final int DEFAULT_TYPE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FloatLayoutBinding binding = FloatLayoutBinding.inflate(inflater, container);
        dynamicLayout = binding.floatLayout;
        refreshLayout = binding.refreshLayout;

        refreshLayout.setOnRefreshListener(new OwnerCallbacks(3, this));
        // Only the top edge is padded, by 45 dp converted to pixels for the device's density.
        dynamicLayout.setRootViewPadding(0, ToastUtils.dp2px(getActivity(), 45.0F), 0, 0);

        initData();

        // The request starts on every view creation, so coming back to this fragment fetches the
        // content again.
        ApiClient.getService().getHomeContent(1086L).enqueue(new WhiteMainThemeCallback(this));
        return binding.refreshRoot;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /** Shows the loading view until WhiteMainThemeCallback hides it. */
    public final void initData() {
        showLoading();
    }
}
