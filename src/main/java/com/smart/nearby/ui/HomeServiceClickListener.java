/*
 * Click listener bound to one ServiceModel. On click it passes that service and the activity's
 * current context to the shared ComponentViewFactory's handleServiceClick. Action 0 and every
 * other value take the same path, so the action code does not change what a click does.
 */
package com.smart.nearby.ui;

import android.view.View;

import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.ui.bean.ServiceModel;
import com.smart.nearby.widget.ComponentViewFactory;

public final class HomeServiceClickListener implements View.OnClickListener {
    public final int action;
    public final HomeActivity activity;
    /**
     * Captured at construction and reused on every click, so each listener instance serves exactly
     * one service item.
     */
    public final ServiceModel service;

    public HomeServiceClickListener(HomeActivity activity, ServiceModel service, int action) {
        this.action = action;
        this.activity = activity;
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        ServiceModel service = this.service;
        BaseActivity activity = this.activity;
        switch (action) {
            case 0:
                int i = HomeActivity.DEFAULT_INDEX;
                activity.getClass();
                ComponentViewFactory.instance.handleServiceClick(activity.currentActivity, service);
                return;
            default:
                int i2 = HomeActivity.DEFAULT_INDEX;
                activity.getClass();
                ComponentViewFactory.instance.handleServiceClick(activity.currentActivity, service);
                return;
        }
    }
}
