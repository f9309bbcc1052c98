/*
 * Passes its context and ServiceModel to the ComponentViewFactory's handleServiceClick when
 * clicked. Every action code, 0 to 2 and any other, makes the same call, so the action value does
 * not change the result.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.view.View;

import com.smart.nearby.ui.bean.ServiceModel;

public final class ServiceClickListener implements View.OnClickListener {
    public final Context context;
    public final ServiceModel model;
    public final ComponentViewFactory presenter;
    public final int action;

    public ServiceClickListener(final ComponentViewFactory componentViewFactory, final Context context, final ServiceModel model, final int action) {
        this.action = action;
        this.presenter = componentViewFactory;
        this.context = context;
        this.model = model;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                this.presenter.handleServiceClick(this.context, this.model);
                break;
            case 1:
                this.presenter.handleServiceClick(this.context, this.model);
                break;
            case 2:
                this.presenter.handleServiceClick(this.context, this.model);
                break;
            default:
                this.presenter.handleServiceClick(this.context, this.model);
        }
    }
}
