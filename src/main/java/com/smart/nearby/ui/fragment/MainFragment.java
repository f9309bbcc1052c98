/*
 * Inflates a FloatLayoutBinding, keeps its float layout and swipe-refresh layout in fields, routes
 * the refresh gesture to an OwnerCallbacks listener with code 0, and requests the page
 * configuration with id 1086, whose response goes to ThemeResponseCallback.
 */
package com.smart.nearby.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.OwnerCallbacks;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.ui.binding.FloatLayoutBinding;
import com.smart.nearby.widget.FloatDynamicLayout;
import app.network.ApiClient;
import app.image.ImageOptions;
import app.tools.ToastUtils;

public class MainFragment extends BaseFragment {
    public static final int DEFAULT_VALUE;

    /** The layout. */
    public FloatDynamicLayout floatLayout;

    /** The swipe. */
    public SwipeRefreshLayout refreshLayout;

    /** The request options. */
    public ImageOptions requestOptions = null;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        FloatLayoutBinding binding = FloatLayoutBinding.inflate(inflater, group);
        floatLayout = binding.floatLayout;
        refreshLayout = binding.refreshLayout;
        refreshLayout.setOnRefreshListener(new OwnerCallbacks(0, this));

        // Only the top edge of the root view gets padding, from dp2px applied to 45; left, right
        // and bottom stay 0.
        floatLayout.setRootViewPadding(0, ToastUtils.dp2px(getActivity(), 45.0F), 0, 0);
        // The loading indicator is shown before the configuration request is enqueued.
        showLoading();
        ApiClient.getService().getPageConfig(1086L).enqueue(new ThemeResponseCallback(this));
        // The fragment's view is the refresh root, not floatLayout, so the whole float layout sits
        // inside the swipe-refresh container.
        return binding.refreshRoot;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
