/*
 * One listener object for several service adapters' callback interfaces, holding the factory, a
 * context and a mode chosen by its creator. handleClick sends every item to
 * factory.handleServiceClick whatever the mode. handleRouteClick does the same except in mode 5,
 * where a stored preference can route the item to a native screen instead.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.content.Intent;

import adapter.ServiceCardListener;
import app.ui.adapter.ServiceClickListener;
import adapter.ServiceDetailListener;
import app.ui.adapter.ServiceGridListener;
import adapter.ServiceItemListener;
import app.ui.adapter.ServiceListListener;
import adapter.ServiceMenuListener;
import adapter.ServiceTabListener;
import app.util2.AppPrefs;
import app.util2.WebUtils;

import com.smart.nearby.ui.SubModuleActivity;
import com.smart.nearby.ui.YunGuActivity;
import com.smart.nearby.ui.bean.ServiceModel;

import app.text.StringUtils;

public final class ServiceClickHandler implements
        ServiceListListener,
        ServiceDetailListener,
        ServiceMenuListener,
        ServiceTabListener,
        ServiceCardListener,
        ServiceClickListener,
        ServiceGridListener,
        ServiceItemListener {
    public final ComponentViewFactory factory;
    public final Context context;
    public final int mode;

    public ServiceClickHandler(ComponentViewFactory factory, Context context, int mode) {
        this.mode = mode;
        this.factory = factory;
        this.context = context;
    }

    public final void handleClick(ServiceModel item) {
        // All three branches make the same call, so mode has no effect here.
        switch (mode) {
            case 0:
                factory.handleServiceClick(context, item);
                break;
            case 1:
            case 3:
            case 4:
                factory.handleServiceClick(context, item);
                break;
            default:
                factory.handleServiceClick(context, item);
                break;
        }
    }

    public final void handleRouteClick(ServiceModel item) {
        switch (mode) {
            case 5:
                ComponentViewFactory componentViewFactory = factory;
                // The return value is unused; the call is made before the static preferences field
                // is read.
                AppPrefs.getInstance();
                // IS_SEVEN_VERSION defaults to true, so with no stored value the item goes through
                // the factory like the other modes.
                if (AppPrefs.preferences.getBoolean("IS_SEVEN_VERSION", true)) {
                    componentViewFactory.handleServiceClick(context, item);
                    break;
                } else {
                    // Any url containing "yungu" opens YunGuActivity with only the title; every
                    // other url opens SubModuleActivity.
                    if (StringUtils.contains(item.getUrl(), "yungu")) {
                        Intent intent = new Intent(context, YunGuActivity.class);
                        intent.putExtra("TITLE", item.getTitle());
                        context.startActivity(intent);
                        break;
                    }
                    // The three query parameters become extras under TYPE, ACTIVITY_TYPE and
                    // SERVICE_TYPE; for example, a url ending in ?type=2&serviceType=food gives
                    // TYPE "2" and SERVICE_TYPE "food", with ACTIVITY_TYPE taken from
                    // getQueryParam's result for the absent key.
                    String type = WebUtils.getQueryParam(item.getUrl(), "type");
                    String activityType = WebUtils.getQueryParam(item.getUrl(), "activityType");
                    String serviceType = WebUtils.getQueryParam(item.getUrl(), "serviceType");
                    Intent intent = new Intent(context, SubModuleActivity.class);
                    intent.putExtra("TITLE", item.getTitle());
                    intent.putExtra("TYPE", type);
                    intent.putExtra("ACTIVITY_TYPE", activityType);
                    intent.putExtra("SERVICE_TYPE", serviceType);
                    context.startActivity(intent);
                    break;
                }
            case 2:
                factory.handleServiceClick(context, item);
                break;
            default:
                factory.handleServiceClick(context, item);
                break;
        }
    }
}
