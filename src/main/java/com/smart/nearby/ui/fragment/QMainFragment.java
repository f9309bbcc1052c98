/*
 * Shows a themed page inside a swipe-to-refresh root. onCreateView finds the FloatDynamicLayout
 * and stores both views in fields. It then pads the float layout 45 dp from the top, shows the
 * loading view, and requests page theme 1086, whose reply goes to ThemeLoadCallback. Refresh
 * gestures go to an OwnerCallbacks instance with index 1.
 */
package com.smart.nearby.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.OwnerCallbacks;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.BaseFragment;
import app.ui.binding.FloatLayoutBinding;
import com.smart.nearby.R;
import com.smart.nearby.widget.FloatDynamicLayout;
import app.network.ApiClient;
import app.tools.ToastUtils;
import app.view.ViewFinder;

public class QMainFragment extends BaseFragment {

    public static final int NONE = 0;

    /**
     * Set by onCreateView; null before it runs.
     */
    public FloatDynamicLayout floatLayout;
    public SwipeRefreshLayout refreshLayout;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_q_main, container, false);

        FloatDynamicLayout floatView = (FloatDynamicLayout) ViewFinder.findChildViewById(R.id.qFloatLayout, view);
        // A missing float layout fails at once with its resource name instead of with a later null
        // dereference.
        if (floatView == null) {
            String resourceName = view.getResources().getResourceName(R.id.qFloatLayout);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) view;
        new FloatLayoutBinding(swipeLayout, floatView, swipeLayout, 1);

        this.floatLayout = floatView;
        this.refreshLayout = swipeLayout;

        swipeLayout.setOnRefreshListener(new OwnerCallbacks(1, this));
        // 45 dp is converted to pixels by ToastUtils.dp2px and used only as top padding; left,
        // right and bottom stay 0.
        float padding = 45.0F;
        int topPadding = ToastUtils.dp2px(getActivity(), padding);
        floatLayout.setRootViewPadding(0, topPadding, 0, 0);
        // The loading view is shown before the theme request is enqueued, so it is already visible
        // when the reply arrives.
        loadData();
        ApiClient.getService().getPageTheme(1086L).enqueue(new ThemeLoadCallback(this));
        return swipeLayout;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    /** Shows the loading view until ThemeLoadCallback dismisses it. */
    public final void loadData() {
        showLoading();
    }
}
