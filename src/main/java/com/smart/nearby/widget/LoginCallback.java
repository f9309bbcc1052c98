/*
 * Handles the responses to the two requests that ClickActionListener sends from VerifyCodeDialog.
 * Action 0 handles social login: it saves the phone number and tokens to AppPrefs, stops the
 * dialog's timer and replaces the current activity with the main screen. Any other action handles
 * mobile binding: on code 0 it shows a toast, calls the dialog's CompletionCallback and dismisses
 * its dialog. Every response and every failure re-enables the confirm button that was disabled
 * before sending.
 */
package com.smart.nearby.widget;

import com.smart.nearby.R;
import android.app.Activity;
import android.content.Context;

import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.NewMainActivity;
import com.smart.nearby.ui.bean.Token;
import app.tools.ToastUtils;
import app.network.LoginState;
import app.util2.ActivityStack;
import app.util2.AppPrefs;

import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginCallback implements Callback {
    public final VerifyCodeDialog loginPage;
    public final int action;

    public LoginCallback(VerifyCodeDialog loginPage, int action) {
        this.action = action;
        this.loginPage = loginPage;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        final VerifyCodeDialog item = this.loginPage;
        switch (this.action) {
            case 0:
                BaseBean body = (BaseBean) response.body();
                // A null body or null data means no login happened, and the code then only
                // re-enables the button.
                Token data = body != null ? (Token) body.getData() : null;
                if (data != null) {
                    AppPrefs.getInstance().putString("LAST_LOGIN_MOBILE", item.phone);
                    AppPrefs.getInstance().putString("TOKEN", data.getAccessToken());
                    AppPrefs.getInstance().putString("REFRESH_TOKEN", data.getRefreshToken());
                    // All values are written to AppPrefs before navigation begins, and
                    // LoginState.tokenInfo is cleared after them.
                    AppPrefs.getInstance().setTokenTimestamp(System.currentTimeMillis());
                    LoginState.tokenInfo = null;
                    Timer timer = item.timer;
                    // The timer is cancelled and set to null so the countdown stops once login
                    // succeeds.
                    if (timer != null) {
                        timer.cancel();
                        item.timer = null;
                    }
                    Context activityContext = item.context;
                    // Navigation happens only when the dialog's context is an Activity. That
                    // activity is finished after the main screen is launched.
                    if (activityContext instanceof Activity) {
                        ActivityStack.finishOthers(LoginCallback.class);
                        NewMainActivity.launch(activityContext);
                        ((Activity) activityContext).finish();
                    }
                }
                item.confirmButton.setEnabled(true);
                break;
            default:
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    ToastUtils.showToast(item.context.getString(R.string.bind_success));
                    CompletionCallback callback = item.callback;
                    if (callback != null) {
                        callback.onComplete();
                    }
                    androidx.appcompat.app.AppCompatDialog dialog = item.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                item.confirmButton.setEnabled(true);
                break;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        final VerifyCodeDialog page = this.loginPage;
        switch (this.action) {
            case 0:
                // Both actions handle a transport failure the same way: the error message is shown
                // as a toast and the button is re-enabled.
                ToastUtils.showToast(error.getMessage());
                page.confirmButton.setEnabled(true);
                break;
            default:
                ToastUtils.showToast(error.getMessage());
                page.confirmButton.setEnabled(true);
        }
    }
}
