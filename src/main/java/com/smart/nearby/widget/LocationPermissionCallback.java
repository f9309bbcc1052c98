/*
 * Permission listener that passes a grant or denial on to the web page by posting a
 * JsEvaluateRunnable onto the WebView, so the script runs on that view's UI thread.
 */
package com.smart.nearby.widget;

import android.view.View;

import java.util.List;

import permission.ActionSheetListener;

public final class LocationPermissionCallback implements ActionSheetListener {
    public final WebJsInterface owner;
    public LocationPermissionCallback(WebJsInterface owner) { this.owner = owner; }


    @Override
    public void onPermissionResult(boolean granted) {
        // A false value does nothing here; only onPermissionDenied sends the 'false' result.
        if (granted) {
            View view = owner.layout.webView;
            if (view != null) {
                view.post(new JsEvaluateRunnable(this, 0));
            }
        }
    }


    @Override
    public void onPermissionDenied(List list) {
        View view = owner.layout.webView;
        if (view != null) {
            view.post(new JsEvaluateRunnable(this, 1));
        }
    }
}
