/*
 * Performs navigation on a Context when clicked. Codes 0 and 1 finish it when it is an Activity, 2
 * and 3 open the user info screen, 4 opens settings, and any other code opens the notice web page
 * with auth parameters appended.
 */
package com.smart.nearby.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.smart.nearby.ui.SettingActivity;
import com.smart.nearby.ui.UserInfoActivity;
import com.smart.nearby.ui.WebActivity;
import app.util2.WebUtils;

public final class NavigationClickListener implements View.OnClickListener {
    public final Context context;
    public final int action;

    public NavigationClickListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }
    @Override
    public final void onClick(View v) {
        final Context target = this.context;
        final int i = this.action;
        switch (i) {
            case 0:
                try {
                    // Code 0 also catches and prints any exception thrown while finishing.
                    if (target instanceof Activity) {
                        ((Activity) target).finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                if (target instanceof Activity) {
                    ((Activity) target).finish();
                }
                break;
            case 2: {
                // Codes 2 and 3 cast the context to Activity, so they need an Activity context.
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, UserInfoActivity.class));
                break;
            }
            case 3: {
                Activity activity = (Activity) target;
                activity.startActivity(new Intent(activity, UserInfoActivity.class));
                break;
            }
            case 4:
                // Code 4 starts the screen from the plain Context, with no Activity check.
                target.startActivity(new Intent(target, SettingActivity.class));
                break;
            default:
                WebActivity.start(target, WebUtils.appendAuthParams("https://h5.portal.example//appH5/index.html#/notice/index"));
        }
    }
}
