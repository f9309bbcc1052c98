/*
 * X5 WebChromeClient that keeps its state on the shared WebLayout. It opens popup windows in
 * freshly configured WebViews, swaps the page for a full-screen custom view and back, and copies
 * page titles into the title bar. File chooser requests go to WebLayout.showFileChooser with a
 * type code. onShowCustomView stores the view, its callback and the WebView's layout params on the
 * layout, and onHideCustomView restores from them, so the two must run as a pair.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.smart.nearby.ui.NormalWebViewClient;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.Arrays;
import java.util.stream.Collectors;

import app.text.StringUtils;

public final class WebViewChromeClient extends WebChromeClient {
    public final WebView webView;
    public final WebLayout layout;
    public final Context context;
    public WebViewChromeClient(
            Context context,
            WebLayout layout,
            WebView webView
    ) {
        this.layout = layout;
        this.webView = webView;
        this.context = context;
    }

    @Override
    public boolean onCreateWindow(
            WebView view,
            boolean isDialog,
            boolean isUserGesture,
            Message resultMsg
    ) {
        // The new WebView is configured like the main one and handed back through the
        // WebViewTransport in resultMsg; returning true tells the engine a window was created.
        WebView newWebView = new WebView(view.getContext());
        layout.configWebView(newWebView,context);
        newWebView.setWebViewClient(new NormalWebViewClient(1, this));
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        resultMsg.sendToTarget();
        return true;
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // With no active custom view there is nothing to restore, for example on a second hide
        // call.
        if (layout.customView == null) {
            return;
        }
        layout.customViewContainer.setVisibility(View.GONE);
        layout.customViewContainer.removeView(layout.customView);
        webView.setVisibility(View.VISIBLE);
        // Restores the params saved in onShowCustomView.
        webView.setLayoutParams(layout.customViewParams);
        if (layout.customViewCallback != null) {
            layout.customViewCallback.onCustomViewHidden();
        }
        layout.customView = null;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Empty titles are skipped, so the bar keeps its previous text.
        if (layout.titleBar != null && StringUtils.isNotEmpty(title)) {
            layout.titleBar.setTitleText(title);
        }
    }


    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // Only one custom view is allowed at a time; a second request is refused by telling its
        // callback at once that it was hidden.
        if (layout.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        layout.customViewParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
        layout.customView = view;
        layout.customViewCallback = callback;
        layout.customViewContainer.addView(view);
        layout.customViewContainer.setVisibility(View.VISIBLE);
        webView.setVisibility(View.GONE);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        // The callback is kept on the layout so the chooser's result can be delivered to it later.
        layout.filePathCallback = filePathCallback;
        String acceptTypes = Arrays.stream(fileChooserParams.getAcceptTypes())
                .collect(Collectors.joining(","));
        boolean isVideo = StringUtils.contains(acceptTypes, "video/*");
        boolean isImage = StringUtils.contains(acceptTypes, "image/*");
        boolean isBoth = isVideo && isImage;
        int type;
        if (isBoth) {
            type = 2;
        } else {
            String[] types = fileChooserParams.getAcceptTypes();
            boolean isVideos = false;

            if (types != null) {
                for (String mime : types) {
                    if (mime.contains("video") || mime.equals("video/*") ||
                            mime.equals(".mp4") || mime.equals(".avi") || mime.equals(".mov")) {
                        isVideos = true;
                        break;
                    }
                }
            }
            type = isVideos ? 1 : 0;
        }
        WebLayout.showFileChooser(layout, type);
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> filePathCallback,
                                String acceptType,
                                String capture) {
        layout.uploadMessage = filePathCallback;
        layout.uploadMessage = filePathCallback;
        // The single-file path always asks for type 0 and ignores acceptType and capture.
        int videoType = 0;
        WebLayout.showFileChooser(layout, videoType);
    }
}
