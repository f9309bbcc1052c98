/*
 * Routes the splash screen to its next screen when a message arrives. It holds the activity only
 * through a WeakReference, so queued messages do not keep a closed splash screen in memory.
 */
package com.smart.nearby.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import app.util2.AppPrefs;

/**
 * Message 1 opens the main screen, message 2 the WeChat login screen.
 */
public final class SplashHandler extends Handler {
    public final WeakReference activityRef;

    public SplashHandler(CustomSplashActivity activity, CustomSplashActivity activity2) {
        // Only the second constructor argument is stored; the first is ignored.
        this.activityRef = new WeakReference(activity2);
    }

    @Override
    public final void handleMessage(Message message) {
        CustomSplashActivity activity = (CustomSplashActivity)this.activityRef.get();
        // Messages that arrive after the activity was collected or began finishing are dropped, so
        // no further screen is launched.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        int i = message.what;
        if (i == 1) {
            AppPrefs.getInstance().getClass();
            // IS_SEVEN_VERSION defaults to true, so with no stored value NewMainActivity opens;
            // only a stored false starts MainActivity.
            boolean sevenVersion = AppPrefs.preferences.getBoolean("IS_SEVEN_VERSION", true);
            if(sevenVersion){
                NewMainActivity.launch(activity);
            } else {
                int mainCode = MainActivity.NO_FLAG;
                activity.startActivity(new Intent(activity, MainActivity.class));
            }
            activity.finish();
        } else if (i == 2) {
            WxLoginActivity.start(activity);
            activity.finish();
        }
    }
}
