/*
 * View click listener for MeActivity20260609 whose action depends on the constructor's type. Types
 * 0 to 2 open UserInfoActivity, and type 3 opens a fixed web page. Type 4 opens a web page for the
 * user's id with a fixed title, and type 5 opens SettingActivity. Any other type dismisses the
 * statistic dialog.
 */
package com.smart.nearby.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.util2.WebUtils;

/**
 * Click listeners for MeActivity20260609 — user info, web pages, settings
 * and closing the statistic dialog.
 */
public final class MeClickListener
        implements View.OnClickListener {

    public final int type;
    public final MeActivity20260609 activity;

    public MeClickListener(MeActivity20260609 instance, int n) {
        this.type = n;
        this.activity = instance;
    }

    @Override
    public void onClick(View view) {
        MeActivity20260609 meActivity = this.activity;
        switch (this.type) {
            // Types 0, 1 and 2 run identical code.
            case 0: {
                int n = MeActivity20260609.NO_FLAG;
                Activity activity = meActivity.currentActivity;
                activity.startActivity(new Intent(activity, UserInfoActivity.class));
                return;
            }
            case 1: {
                int n = MeActivity20260609.NO_FLAG;
                Activity activity = meActivity.currentActivity;
                activity.startActivity(new Intent(activity, UserInfoActivity.class));
                return;
            }
            case 2: {
                int n = MeActivity20260609.NO_FLAG;
                Activity activity = meActivity.currentActivity;
                activity.startActivity(new Intent(activity, UserInfoActivity.class));
                return;
            }
            case 3: {
                int n = MeActivity20260609.NO_FLAG;
                WebActivity.start(meActivity.currentActivity, WebUtils.appendAuthParams("https://h5.example//appH5/index.html#/my/change"));
                return;
            }
            case 4: {
                // A user id of 0 opens nothing; otherwise the id is appended to the page's query
                // string. userInfo must already be set, because it is read without a null check.
                if (meActivity.userInfo.getId() == 0L) return;
                WebActivity.startWithTitle(meActivity.currentActivity, WebUtils.appendAuthParams("https://h5.example//appH5/index.html#/my/personalCenter?userId=" + meActivity.userInfo.getId()), "\u4e2a\u4eba\u4e3b\u9875");
                return;
            }
            case 5: {
                int n = MeActivity20260609.NO_FLAG;
                Activity activity = meActivity.currentActivity;
                int n2 = SettingActivity.DEFAULT_CODE;
                activity.startActivity(new Intent(activity, SettingActivity.class));
                return;
            }
            default: {
                // Reached through type 6 from the statistic dialog's sure button, so the dialog
                // must already exist.
                meActivity.dialog.dismiss();
                return;
            }
        }
    }
}
