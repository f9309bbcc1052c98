/*
 * Runnable posted to the WebView that reports a location permission outcome to the page by calling
 * locationPermissionResult with 'true' for mode 0 and 'false' for any other mode.
 */
package com.smart.nearby.widget;

public final class JsEvaluateRunnable implements Runnable {
    public final LocationPermissionCallback owner;
    public final int mode;
    public JsEvaluateRunnable(LocationPermissionCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                String afterGrant = "javascript:locationPermissionResult('true')";
                // The null result callback means the script's return value is not used.
                owner.owner.layout.webView.evaluateJavascript(afterGrant, null);
                break;
            default:
                String afterDenied = "javascript:locationPermissionResult('false')";
                owner.owner.layout.webView.evaluateJavascript(afterDenied, null);
                break;
        }
    }
}
