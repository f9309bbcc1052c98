/*
 * Handles a tap on a login option. For type 0 it takes the activity held by the login callback,
 * opens WxLoginActivity from that activity's currentActivity and then finishes it. Any other type
 * only reads the callback and does nothing more.
 */
package com.smart.nearby.widget;

import android.view.View;

import com.smart.nearby.ui.CodeLoginActivity;
import com.smart.nearby.ui.WxLoginActivity;

import w6.LoginActivityHolder;

public final class LoginOptionClickListener implements View.OnClickListener {
    public final int loginType;
    public final ThirdPartyLogin login;

    public LoginOptionClickListener(ThirdPartyLogin login, int loginType) {
        this.loginType = loginType;
        this.login = login;
    }

    @Override
    public final void onClick(View view) {
        // Arrow cases do not fall through, so type 0 never reaches the default branch.
        switch (loginType) {
            case 0 -> {
                final EmptyMarker loginCallback = login.loginCallback;
                if (loginCallback != null) {
                    CodeLoginActivity activity = (CodeLoginActivity) ((LoginActivityHolder) loginCallback).activity;
                    int NO_FLAG3 = CodeLoginActivity.NO_FLAG;
                    WxLoginActivity.start(activity.currentActivity);
                    activity.finish();
                }
            }
            default -> {
                EmptyMarker loginCallback = login.loginCallback;
            }
        }
    }
}
