/*
 * Retrofit callback for MeActivity20260609, switched on type. Type 0 rebuilds the page from a
 * theme's component list, type 1 stores the user info and rebinds the header, and any other type
 * fills the benefit adapter. Each branch accepts a body only when it exists and its code is 0. A
 * type 1 network failure still rebinds the header and VIP state from what the activity already
 * holds.
 */
package com.smart.nearby.ui;

import android.view.View;

import app.network.ApiClient;
import app.util2.AppPrefs;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.PageBean;
import com.smart.nearby.ui.bean.UserInfo;
import com.smart.nearby.ui.bean.theme.PageTheme;
import com.smart.nearby.ui.bean.theme.Property;
import com.smart.nearby.widget.ComponentViewFactory;
import app.text.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Network callbacks for MeActivity20260609 — page theme components (0),
 * user info (1) and the benefit list (other).
 */
public final  class MeActivityCallback
        implements Callback {

    public final int type;
    public final MeActivity20260609 activity;

    public MeActivityCallback(MeActivity20260609 instance, int n) {
        this.type = n;
        this.activity = instance;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        int n = this.type;
        MeActivity20260609 meActivity = this.activity;
        switch (n) {
            case 0: {
                // A theme failure only shows a toast, and the existing layout stays.
                meActivity.showToast(th.getMessage());
                return;
            }
            case 1: {
                MeActivity20260609.bindUserInfo(meActivity);
                MeActivity20260609.refreshVip(meActivity);
                return;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        int n = this.type;
        MeActivity20260609 meActivity = this.activity;
        switch (n) {
            case 0: {
                if (((BaseBean) response.body()) != null && ((BaseBean) response.body()).getCode() == 0) {
                    PageTheme pageTheme = (PageTheme) ((BaseBean)response.body()).getData();
                    if (pageTheme != null && pageTheme.getProperty() != null) {
                        Property property = pageTheme.getProperty();
                        int n2 = MeActivity20260609.NO_FLAG;
                        meActivity.getClass();
                        if (property != null && property.getComponents() != null) {
                            // The container is cleared first, so a repeated response replaces the
                            // components instead of appending them.
                            meActivity.binding.rootLayout.removeAllViews();
                            int n3 = 0;
                            while (n3 < property.getComponents().size()) {
                                Property.Components components = property.getComponents().get(n3);
                                // Components whose id equals UserCard are skipped, and a null view
                                // from the factory is skipped too.
                                if (!StringUtils.isEqual(components.getId(), "UserCard")) {
                                    View view = ComponentViewFactory.instance.createComponentView(meActivity.currentActivity, components);
                                    if (view != null) {
                                        meActivity.binding.rootLayout.addView(view);
                                    }
                                }
                                ++n3;
                            }
                        }
                    }
                }
                return;
            }
            case 1: {
                // An error body breaks out of the switch without rebinding, unlike onFailure,
                // which still rebinds.
                if (((BaseBean) response.body()) == null || ((BaseBean) response.body()).getCode() != 0) break;
                UserInfo userInfo = (UserInfo) ((BaseBean)response.body()).getData();
                if (userInfo != null) {
                    AppPrefs.getInstance().saveUserInfo(userInfo);
                    // After saving, the API client is reset and its session is initialised again
                    // from the current activity.
                    ApiClient.reset();
                    int n4 = MeActivity20260609.NO_FLAG;
                    ApiClient.initSession(meActivity.currentActivity);
                }
                // This also runs when data is null, so binding happens for every successful code.
                MeActivity20260609.bindUserInfo(meActivity);
                MeActivity20260609.refreshVip(meActivity);
                return;
            }
            default: {
                // The response is ignored if the adapter does not exist yet. The new list replaces
                // the previous benefits rather than being appended.
                if (((BaseBean) response.body()) != null && ((BaseBean) response.body()).getCode() == 0 && ((BaseBean) response.body()).getData() != null && meActivity.honorAdapter != null) {
                    meActivity.honorAdapter.benefits = ((PageBean) ((BaseBean)response.body()).getData()).getList();
                    meActivity.honorAdapter.notifyDataSetChanged();
                }
                return;
            }
        }
    }
}
