/*
 * Connects the web page's file inputs to the native picker. Each chooser entry point stores the
 * page's callback on the activity, then opens a two-item picker whose
 * FileChooserPermissionCallback in mode 0 drives the camera or album flow that completes or
 * cancels that callback.
 */
package com.smart.nearby.ui;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.Arrays;

import app.util2.DialogHelper;

public final class NormalWebChromeClient extends WebChromeClient {
    public final NormalWebActivity activity;

    public NormalWebChromeClient(final NormalWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHideCustomView() {
        super.onHideCustomView();
    }

    @Override
    public final boolean onShowFileChooser(final WebView webView, final ValueCallback valueCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
        // The array-style callback and the single-value callback go in separate activity fields,
        // so whichever one the page used is the one that gets answered.
        activity.filePathCallbackArray = valueCallback;
        DialogHelper.showPickerDialog(activity, "选择文件", Arrays.asList("拍照", "相册"), new FileChooserPermissionCallback(activity, 0));
        // Returning true tells the WebView the app will deliver the result through the stored
        // callback; the callback must then be completed or cancelled.
        return true;
    }

    @Override
    public final void openFileChooser(final ValueCallback valueCallback, final String s, final String s2) {
        activity.filePathCallback = valueCallback;
        DialogHelper.showPickerDialog(activity, "选择文件", Arrays.asList("拍照", "相册"), new FileChooserPermissionCallback(activity, 0));
    }
}
