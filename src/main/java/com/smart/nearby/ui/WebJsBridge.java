/*
 * Object exposed to page JavaScript so the page can act on the hosting NormalWebActivity. Its
 * methods close the page, step back through a posted task, or sign the user out and reopen a login
 * screen with the others cleared. The remaining two report a fixed true for the mall flag or open
 * an external link.
 */
package com.smart.nearby.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.smart.nearby.base.BaseActivity;
import com.tencent.smtt.sdk.WebView;

import app.startup.DispatchRunnable;
import app.util2.ActivityStack;
import app.util2.WebUtils;

public final class WebJsBridge {
    public final NormalWebActivity activity;

    public WebJsBridge(final NormalWebActivity activity, final Context context) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void backPage() {
        ((WebView) activity.binding.e).post(new androidx.activity.OwnerRunnable(18, this));
    }

    @JavascriptInterface
    public void deleteAccount() {
        final int defaultFlags = NormalWebActivity.NO_FLAG;
        BaseActivity currentActivity = activity.currentActivity;
        // The order matters: log out, clear the other screens, open the WeChat login screen, then
        // finish this one, so the login screen is the only one left.
        WebUtils.logout();
        ActivityStack.finishOthers((Class<?>) WebJsBridge.class);
        WxLoginActivity.start(activity.currentActivity);
        activity.finish();
    }

    @JavascriptInterface
    public void finishPage() {
        activity.finish();
    }

    @JavascriptInterface
    public boolean isMallVisible() {
        Log.e("TAG", "isMallVisible");
        // Always returns true, whatever the app state.
        return true;
    }

    @JavascriptInterface
    public void pageBack() {
        // The null check lets a call that arrives after the WebView is gone return without
        // posting.
        if ((WebView) activity.binding.e != null) {
            ((WebView) activity.binding.e).post(new DispatchRunnable(3, this));
        }
    }

    @JavascriptInterface
    public void resetPsw(String phone) {
        final int defaultFlags = NormalWebActivity.NO_FLAG;
        BaseActivity currentActivity = activity.currentActivity;
        WebUtils.logout();
        ActivityStack.finishOthers(WebJsBridge.class);
        final Context currentActivity2 = activity.currentActivity;
        final Intent value = new Intent((Context) activity.currentActivity, CodeLoginActivity.class);
        // The phone from the page goes in the PHONE extra for CodeLoginActivity.
        value.putExtra("PHONE", phone);
        currentActivity2.startActivity(value);
        activity.finish();
    }

    @JavascriptInterface
    public void thirdLink(String url) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // Clearing the component leaves the choice of app to the system, based on the URI.
        intent.setComponent(null);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("TAG", "thirdLink: no activity to open link", e);
        }
    }
}
