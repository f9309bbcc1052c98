/*
 * Retrofit callback for the two code-login requests; mode 0 handles the SMS-send reply and any
 * other mode handles the login reply. A successful send clears and focuses the code field and
 * starts a one-second Timer of CountdownTask ticks. A successful login stores the phone and tokens
 * in AppPrefs, stops that timer, and moves on to the main screen. Any failure shows the server
 * message, the HTTP message or the exception message.
 */
package com.smart.nearby.ui;

import com.smart.nearby.R;
import com.smart.nearby.base.BaseBean;
import com.smart.nearby.ui.bean.Token;

import java.util.Timer;

import app.network.LoginState;
import app.util2.ActivityStack;
import app.util2.AppPrefs;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginResponseCallback implements Callback {
    public final int mode;
    public final CodeLoginActivity activity;

    public LoginResponseCallback(CodeLoginActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(final Call call, final Throwable t) {
        switch (mode) {
            case 0: {
                // No loading dialog is open for an SMS send, so this branch only shows a toast and
                // dismisses nothing.
                activity.showCenteredToast(R.string.toast_code_fail);
                break;
            }
            default: {
                activity.dismissDialogs();
                activity.showToast(t.getMessage());
            }
        }
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        switch (mode) {
            case 0: {
                CodeLoginActivity activity1 = activity;
                // Success requires both a body and a business code of 0; an HTTP 200 carrying a
                // non-zero code still shows the error message.
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    // 验证码已发送
                    activity1.showCenteredToast(R.string.toast_code_sent);
                    activity1.binding.phoneInput.setText("");
                    activity1.binding.phoneInput.requestFocus();
                    // The current value is shown and the stored counter is reduced by one, so with
                    // 60 the label reads (60) and the activity holds 59 for the first tick.
                    final int countdownSeconds = activity1.countdownSeconds;
                    activity1.countdownSeconds = countdownSeconds - 1;
                    activity1.binding.forgotText.setText(activity1.getString(R.string.send_code_countdown) + "（" + countdownSeconds + "）");
                    // The send-code label stays disabled while the countdown runs, so the user
                    // cannot ask for another code until it ends.
                    activity1.binding.forgotText.setEnabled(false);
                    (activity1.countdownTimer = new Timer()).schedule(new CountdownTask(this, 0), 0L, 1000L);
                } else {
                    // When a body was returned the server's message is shown; otherwise the
                    // HTTP status message is shown.
                    activity1.showToast(response.body() != null ? ((BaseBean) response.body()).getMsg() : response.message());
                }
                break;
            }

            default: {
                activity.dismissDialogs();
                if (response.body() != null && ((BaseBean) response.body()).getCode() == 0) {
                    final Token token = (Token) ((BaseBean) response.body()).getData();
                    // A success reply with no token data does nothing more, leaving the user on
                    // this screen with the dialog already dismissed.
                    if (token != null) {
                        // The phone saved here is the value the click listener stored before
                        // sending, so it matches the number that was logged in.
                        AppPrefs.getInstance().putString("LAST_LOGIN_MOBILE", activity.phone);
                        AppPrefs.getInstance().putString("TOKEN", token.getAccessToken());
                        AppPrefs.getInstance().putString("REFRESH_TOKEN", token.getRefreshToken());
                        // The save time is stored next to the tokens; tokenInfo is then cleared,
                        // so any token data held in LoginState is dropped.
                        AppPrefs.getInstance().setTokenTimestamp(System.currentTimeMillis());
                        LoginState.tokenInfo = null;
                        // Cancelling the timer before finishing stops CountdownTask from ticking
                        // into a finished activity.
                        if (activity.countdownTimer != null) {
                            activity.countdownTimer.cancel();
                            activity.countdownTimer = null;
                        }

                        ActivityStack.finishOthers(LoginResponseCallback.class);
                        NewMainActivity.launch(activity.currentActivity);
                        activity.finish();
                    }
                } else {
                    activity.showToast(response.body() != null ? ((BaseBean) response.body()).getMsg() : response.message());
                }
            }
        }
    }
}
