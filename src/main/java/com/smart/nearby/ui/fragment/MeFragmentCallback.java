/*
 * Retrofit callback for the profile screen's two requests, chosen by type. Type 0 receives a page
 * of benefits and gives its list to the honor adapter. Any other type receives the user profile,
 * saves it to AppPrefs and then redraws the profile. For that type the redraw runs on success, on
 * a rejected response and on failure alike, so the screen shows whatever AppPrefs holds.
 */
package com.smart.nearby.ui.fragment;

import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.PageBean;
import com.smart.nearby.ui.bean.UserInfo;

import app.ui.adapter.BenefitAdapter;
import app.util2.AppPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MeFragmentCallback implements Callback {
    public final int type;
    public final MeFragment fragment;

    public MeFragmentCallback(MeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (type) {
            default:
                if(response.body() != null && ((BaseBean) response.body()).getCode() == 0
                        && ((BaseBean) response.body()).getData() != null) {
                    AppPrefs.getInstance().saveUserInfo((UserInfo) ((BaseBean) response.body()).getData());
                }
                // This runs even when the response was rejected, so the view falls back to the
                // previously saved profile.
                MeFragment.refreshUserInfo(fragment);
                break;
            case 0:
                if(response.body() != null && ((BaseBean) response.body()).getCode() == 0
                        && ((BaseBean) response.body()).getData() != null) {
                    BenefitAdapter honorAdapter = fragment.honorAdapter;
                    // If the adapter does not exist yet, the list is dropped rather than kept for
                    // later.
                    if(honorAdapter != null) {
                        honorAdapter.benefits = ((PageBean) ((BaseBean) response.body()).getData()).getList();
                        honorAdapter.notifyDataSetChanged();
                    }
                }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (type) {
            // A failed benefit request leaves the screen unchanged.
            case 0:
                return;
            default:
                MeFragment.refreshUserInfo(fragment);
        }
    }
}
