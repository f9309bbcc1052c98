/*
 * Retrofit callback for MainActivity, switched on type. Type 0 handles a user info request: a
 * valid result is saved to AppPrefs. loadAvatar then runs after every outcome, whether success,
 * error body or network failure. Any other type reads the unread message count and shows it in the
 * title text view as a badge.
 */
package com.smart.nearby.ui;

import android.view.View;

import app.util2.AppPrefs;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.MessageStatisticsBean;
import com.smart.nearby.ui.bean.UserInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Callbacks for MainActivity: user info sync before loading the avatar (0)
 * and the unread message count (other).
 */
public final class MainUserCallback
        implements Callback {

    public final int type;
    public final MainActivity activity;

    public MainUserCallback(MainActivity instance, int n) {
        this.type = n;
        this.activity = instance;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // Only type 0 reacts to failure; for the unread count the badge keeps whatever state it
        // already had.
        switch (this.type) {
            case 0: {
                MainActivity.loadAvatar(this.activity);
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int n = this.type;
        MainActivity mainActivity = this.activity;
        switch (n) {
            case 0: {
                // An invalid body skips the save but still falls through to loadAvatar.
                if (((BaseBean) response.body()) != null && ((BaseBean) response.body()).getCode() == 0
                        && ((BaseBean) response.body()).getData() != null) {
                    AppPrefs.getInstance().saveUserInfo((UserInfo) ((BaseBean) response.body()).getData());
                }
                MainActivity.loadAvatar(mainActivity);
                return;
            }
            default: {
                if (((BaseBean) response.body()) == null || ((BaseBean) response.body()).getCode() != 0
                        || ((BaseBean) response.body()).getData() == null) {
                    // An invalid response leaves the badge untouched.
                    return;
                }
                int n2 = ((MessageStatisticsBean) ((BaseBean) response.body()).getData()).getUnread();
                if (n2 > 0) {
                    // Zero or negative counts hide the badge.
                    mainActivity.binding.titleText.setVisibility(View.VISIBLE);
                    // Counts from 1 to 99 are shown as the number, so 42 gives "42"; 100 or more
                    // shows "99+".
                    mainActivity.binding.titleText.setText(n2 < 100 ? new StringBuilder().append((Object) "").append(n2).toString() : "99+");
                } else {
                    mainActivity.binding.titleText.setVisibility(View.GONE);
                }
            }
        }
    }
}
