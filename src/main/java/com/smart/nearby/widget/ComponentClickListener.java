/*
 * Handles a click on a theme component in one of two ways: it dials the component's phone number
 * or opens a web list page for the component's category. Which one happens depends on the
 * constructor used.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.smart.nearby.ui.WebActivity;
import com.smart.nearby.ui.bean.theme.Property;
import app.util2.WebUtils;

public final class ComponentClickListener implements View.OnClickListener {
    public final Context context;
    public final Property.ComponentsProperty component;
    public final int action;

    /**
     * Passing the component first selects action 0, which dials.
     */
    public ComponentClickListener(final Property.ComponentsProperty component, final Context context) {
        this.action = 0;
        this.component = component;
        this.context = context;
    }

    /**
     * Passing the context first selects action 1, which opens the web list.
     */
    public ComponentClickListener(final Context context, final Property.ComponentsProperty component) {
        this.action = 1;
        this.context = context;
        this.component = component;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("tel:" + this.component.getTel())));
                break;
            default:
                // The categoryId is the parentCategoryId query value read from the component's api
                // url. Auth parameters are appended before the page opens.
                WebActivity.start(this.context, WebUtils.appendAuthParams(String.format("%s?statusName=已结束&categoryId=%s", new Object[]{"https://h5.portal.example//appH5/index.html#/activityNew/list", WebUtils.getQueryParam(this.component.getApiUrl(), "parentCategoryId")})));
                break;
        }
    }
}
