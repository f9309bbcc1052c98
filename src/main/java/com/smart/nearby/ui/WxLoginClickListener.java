/*
 * Handles the clicks of the WeChat login screen, with the mode given at construction naming the
 * control: close, language, WeChat login, code login, privacy policy, user agreement, or any other
 * value for toggling the agreement checkbox.
 */
package com.smart.nearby.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.smart.nearby.R;

import app.util2.WebUtils;
import app.util2.WxApiManager;

public final class WxLoginClickListener implements View.OnClickListener {
    public final WxLoginActivity activity;
    public final int mode;

    public WxLoginClickListener(WxLoginActivity mainActivity, int mode) {
        this.mode = mode;
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.finish();
                break;
            }
            case 1: {
                LanguageActivity.start(activity.currentActivity);
                break;
            }
            case 2: {
                boolean flag = true;
                // WeChat authorization is requested only when the agreement box is ticked;
                // otherwise a centered notice appears and nothing is sent.
                if (!activity.agreementCheckBox.isChecked()) {
                    activity.showCenteredToast(R.string.label_notice_load_privacy_policy);
                    flag = false;
                }
                if (flag) {
                    WxApiManager.init(activity.currentActivity).sendAuthRequest();
                }
                break;
            }
            case 3: {
                Context context = activity.currentActivity;
                context.startActivity(new Intent(context, CodeLoginActivity.class));
                break;
            }
            case 4: {
                WebUtils.openPrivacyPolicy(activity.currentActivity);
                break;
            }
            case 5: {
                WebUtils.openUserAgreement(activity.currentActivity);
                break;
            }
            default: {
                // The default mode flips the checkbox, so a control other than the box itself can
                // tick or untick it.
                activity.agreementCheckBox.setChecked(!activity.agreementCheckBox.isChecked());
                break;
            }
        }
    }
}
