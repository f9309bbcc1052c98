/*
 * Retrofit callback for NewMainActivity, switched on type. Any type other than 0 saves the fetched
 * user info, then requests the service list with a new type 0 callback and rebuilds the API client
 * session. Type 0 shows the lot layout only when the service list still has entries after
 * filtering with ServiceFilter(3). Failures of either type are only printed.
 */
package com.smart.nearby.ui;


import android.view.View;

import app.network.ApiClient;
import app.util2.AppPrefs;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.UserInfo;

import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Network callbacks for NewMainActivity — service list (0) and user info sync (other).
 */
public final class NewMainCallback
        implements Callback {

    public final int type;
    public final NewMainActivity activity;

    public NewMainCallback(NewMainActivity instance, int n) {
        this.type = n;
        this.activity = instance;
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        int n = this.type;
        switch (n) {
            case 0: {
                th.printStackTrace();
                return;
            }
            default: {
                th.printStackTrace();
                return;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        int n = this.type;
        NewMainActivity newMainActivity = this.activity;
        switch (n) {
            case 0: {
                List list;
                // If the binding is already gone when the list arrives, the result is dropped.
                if (newMainActivity.binding == null) {
                    return;
                }
                if (((BaseBean) response.body()) == null
                        || ((BaseBean) response.body()).getCode() != 0
                        || ((BaseBean) response.body()).getData() == null
                        || (list = (List) ((BaseBean) response.body()).getData()) == null) {
                    // Any invalid response hides the layout.
                    newMainActivity.binding.lotLayout.setVisibility(View.GONE);
                    return;
                }
                list = (List)list.stream().filter(new ServiceFilter(3)).collect(Collectors.toList());
                // The layout is visible only if at least one service passes the filter; for
                // example, 5 fetched and 0 kept gives GONE.
                newMainActivity.binding.lotLayout.setVisibility(list == null || list.size() <= 0 ? View.GONE : View.VISIBLE);
                return;
            }
            default: {
                // An invalid body stops the chain: there is no save, no service list request and
                // no session reset.
                if (((BaseBean) response.body()) == null || ((BaseBean) response.body()).getCode() != 0 || ((BaseBean) response.body()).getData() == null) break;
                AppPrefs.getInstance().saveUserInfo((UserInfo) ((BaseBean)response.body()).getData());
                int n2 = NewMainActivity.NO_FLAG;
                newMainActivity.getClass();
                // The service list request is enqueued before the client is reset and its session
                // initialised again.
                ApiClient.getService().getServiceList().enqueue(new NewMainCallback(newMainActivity, 0));
                ApiClient.reset();
                ApiClient.initSession(newMainActivity.currentActivity);
            }
        }
    }
}
