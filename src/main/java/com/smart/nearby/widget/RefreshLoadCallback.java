/*
 * Serves two roles, chosen by the constructor. With a factory, refresh layout, page number and
 * adapter, it handles one page of activity data: it ends the load-more animation, stores the total
 * on the factory, and replaces the adapter items for page 1 or appends them for later pages. With
 * an Activity, it instead holds state for SoftKeyboardListener: the content root view, its layout
 * params, and mode as the last measured visible height.
 */
package com.smart.nearby.widget;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.ActivityBean;
import com.smart.nearby.ui.bean.PageBean;

import app.ui.adapter.ActivityWaterfallAdapter;
import app.json.GsonProvider;

import java.util.List;

public final class RefreshLoadCallback implements ResultCallback {
    public final Object host;
    public final View refreshLayout;
    /**
     * Holds the page number in the first role. In the Activity role it starts at 0 and
     * SoftKeyboardListener overwrites it with the visible height.
     */
    public int mode;
    public final Object target;

    public RefreshLoadCallback(ComponentViewFactory host, SmartRefreshLayout refreshLayout, int mode, ActivityWaterfallAdapter target) {
        this.host = host;
        this.refreshLayout = refreshLayout;
        this.mode = mode;
        this.target = target;
    }

    public RefreshLoadCallback(Activity host) {
        this.host = host;
        // First child of android.R.id.content, which is the root of the activity's own layout.
        refreshLayout = ((FrameLayout) host.findViewById(android.R.id.content)).getChildAt(0);
        refreshLayout.getViewTreeObserver().addOnGlobalLayoutListener(new SoftKeyboardListener(this));
        target = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
    }

    @Override
    public final void onSuccess(Object tResponse) {
        if (refreshLayout != null) {
            SmartRefreshLayout refreshLayout1 = (SmartRefreshLayout) refreshLayout;
            // Called before the result code is checked, so the load-more indicator stops even when
            // the result cannot be used.
            refreshLayout1.finishLoadMore(true);
        }
        BaseBean resultBase = (BaseBean) tResponse;
        if (resultBase != null && resultBase.getCode() == 0) {
            Gson gson = GsonProvider.getGson();
            String data = gson.toJson(resultBase.getData());
            PageBean pageBean = gson.fromJson(data, PageBean.class);
            String list = gson.toJson(pageBean.getList());
            List<ActivityBean> notices = gson.fromJson(list, new TypeToken<List<ActivityBean>>() {
            }.getType());
            ((ComponentViewFactory) host).index = pageBean.getTotal();
            // Example: mode 1 replaces the items with the fresh list, while mode 2 or 3 appends to
            // the items already shown.
            if (mode != 1) {
                ((ActivityWaterfallAdapter) target).addItems(notices);
            } else {
                ActivityWaterfallAdapter adapter = (ActivityWaterfallAdapter) target;
                adapter.items = notices;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onFailure() {
        // mode is the page asked for: a failed later page is asked for again at the next load-more
        if (mode > 1) {
            ((ComponentViewFactory) host).pageNo--;
        }
        if (refreshLayout != null) {
            SmartRefreshLayout refreshLayout1 = (SmartRefreshLayout) refreshLayout;
            refreshLayout1.finishLoadMore(true);
        }
    }
}
