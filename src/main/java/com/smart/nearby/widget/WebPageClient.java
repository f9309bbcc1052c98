/*
 * Updates a WebLayout's loading and offline views while its web view loads pages, and routes
 * links. Starting a page hides the offline text and shows the loading view only when keepTitle is
 * set. Finishing a page hides the loading view and shows the web view. shouldOverrideUrlLoading
 * checks each url against an ordered set of rules and returns true whenever it handles the link
 * itself, so the web view does not load it.
 */
package com.smart.nearby.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.smart.nearby.ui.WebActivity;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import app.tools.ToastUtils;
import app.text.StringUtils;
import app.util2.WxApiManager;

public final class WebPageClient extends WebViewClient {
    public final WebLayout layout;
    public final WebView webView;
    public final Context context;

    public WebPageClient(final Context context, final WebLayout layout, final WebView webView) {
        this.layout = layout;
        this.webView = webView;
        this.context = context;
    }

    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        this.layout.loadingView.setVisibility(View.GONE);
        this.webView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        if (this.layout.keepTitle) {
            this.layout.loadingView.setVisibility(View.VISIBLE);
        }
        // Hidden on every page start, so a new load clears any earlier offline message.
        this.layout.offlineText.setVisibility(View.GONE);
    }

    @Override
    public final void onReceivedError(final WebView webView, final int n, final String s, final String s2) {
        super.onReceivedError(webView, n, s, s2);
    }

    @Override
    public final void onReceivedHttpError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        if (webResourceRequest.isForMainFrame()) {
            webResourceResponse.getStatusCode();
            webResourceRequest.getUrl().toString();
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        // The checks run in order and the first match wins; a tel: link is handled before any http
        // rule is checked.
        Log.e("shouldOverrideUrlLoading", "URL=" + s);
        if (s.startsWith("tel:")) {
            try {
                this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
            }
            catch (final Exception ex) {
                ex.printStackTrace();
            }
            return true;
        }
        // Links with this fixed preview prefix go straight to the default handling and skip the
        // title-bar rule.
        if (s.startsWith("https://channels.weixin.qq.com/finder-preview/pages/sph")) {
            return super.shouldOverrideUrlLoading(webView, s);
        }
        // b tells whether the target page wants a title bar: either the url contains showTitleBar,
        // or it is on a fixed parking host.
        boolean b = StringUtils.contains(s, "showTitleBar");
        if (StringUtils.contains(s, "parkingapp.yuanqu.cc")) {
            b = true;
        }
        // A change in title-bar state opens the link in a new WebActivity. For example, with
        // titleBarVisible true, an https link without showTitleBar gives b false, which differs,
        // so a new screen opens; the http prefix test also matches https.
        if (StringUtils.startsWith(s, "http") && b != this.layout.titleBarVisible) {
            WebActivity.start(this.context, s);
            return true;
        }
        if (StringUtils.startsWith(s, "ccplus://wxminiprogram")) {
            // Mini-program links are passed to WxApiManager after it is initialised with this
            // context.
            WxApiManager.init(this.context);
            WxApiManager.handleMiniProgramLink(s);
            return true;
        }
        if (StringUtils.startsWith(s, "weixin://dl/business/")) {
            try {
                this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
            }
            catch (final Exception ex) {
                // If starting this link fails, a toast is shown and the page does not load the
                // link; it is still consumed.
                ToastUtils.showToast("请先安装微信客户端");
                ex.printStackTrace();
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, s);
    }

    @Override
    public final void onReceivedError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        if (webResourceRequest.isForMainFrame()) {
            webResourceError.getErrorCode();
            webResourceError.getDescription().toString();
            webResourceRequest.getUrl().toString();
        }
    }
}
