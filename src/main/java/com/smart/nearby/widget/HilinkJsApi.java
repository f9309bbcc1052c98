/*
 * Methods exposed to page JavaScript through @JavascriptInterface that finish the hosting screen
 * when the WebLayout's context is an Activity.
 */
package com.smart.nearby.widget;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.CookieManager;

public final class HilinkJsApi {
    public final WebLayout layout;

    public HilinkJsApi(WebLayout layout) {
        this.layout = layout;
    }

    @JavascriptInterface
    public void clearCatchAndFinishWebView() {
        CookieManager cookieManager = CookieManager.getInstance();
        // All cookies in the X5 cookie store are removed and flushed to storage before finishing,
        // so the next web session starts without them.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        Context context = layout.context;
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
    @JavascriptInterface
    public void finishWebView() {
        if (layout.context instanceof Activity) {
            Activity activity = (Activity) layout.context;
            activity.finish();
        }
    }
}
