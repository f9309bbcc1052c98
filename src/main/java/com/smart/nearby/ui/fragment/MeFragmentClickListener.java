/*
 * Single click listener for the profile screen, where the type fixed at construction picks the
 * action. Types 0, 1 and 2 all open UserInfoActivity, 3 opens the user's personal page in
 * WebActivity, 4 opens SettingActivity, and any other value closes the fragment's statistics
 * dialog. MeStatisticsCallback attaches type 5 to that dialog's close button.
 */
package com.smart.nearby.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.smart.nearby.ui.SettingActivity;
import com.smart.nearby.ui.UserInfoActivity;
import com.smart.nearby.ui.WebActivity;

import app.util2.WebUtils;

public final class MeFragmentClickListener implements View.OnClickListener {
    public final int type;
    public final MeFragment fragment;

    public MeFragmentClickListener(MeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                Activity activity = fragment.activity;
                activity.startActivity(new Intent(activity, UserInfoActivity.class));
                break;
            }
            case 1: {
                Activity activity = fragment.activity;
                activity.startActivity(new Intent(activity, UserInfoActivity.class));
                break;
            }
            case 2: {
                Activity activity = fragment.activity;
                activity.startActivity(new Intent(activity, UserInfoActivity.class));
                break;
            }
            case 3:
                // With an id of 0 the click does nothing; otherwise the id is appended as the
                // userId query value, and auth parameters are added before the page opens.
                if(fragment.userInfo.getId() != 0L) {
                    String url = "https://portal.example//appH5/index.html#/my/personalCenter?userId="
                            + fragment.userInfo.getId();
                    WebActivity.startWithTitle(fragment.activity, WebUtils.appendAuthParams(url), "个人主页");
                }
                break;
            case 4: {
                Context context = fragment.activity;
                context.startActivity(new Intent(context, SettingActivity.class));
                break;
            }
            default:
                // Relies on fragment.dialog having been created, which MeStatisticsCallback does
                // before it wires type 5 to the close button.
                fragment.dialog.dismiss();
                break;
        }
    }
}
