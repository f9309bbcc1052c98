/*
 * Navigation client used in two places. In mode 0 the host is a NormalWebActivity: the WebView is
 * shown once a page finishes, and tel: links open the dialer instead of loading. In any other mode
 * the host is a WebViewChromeClient whose new-window view loads nothing itself: http and https
 * links open in WebActivity, and other schemes go to an ACTION_VIEW intent.
 */
package com.smart.nearby.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.smart.nearby.widget.WebViewChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public final class NormalWebViewClient extends WebViewClient {
    public final int mode;
    /**
     * The cast used on this object depends on mode, so its type must match the mode it is built
     * with.
     */
    public final Object host;

    public NormalWebViewClient(final int mode, final Object host) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onPageFinished(final WebView webView, final String s) {
        switch (mode) {
            case 0: {
                webView.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                super.onPageFinished(webView, s);
            }
        }
    }


    @Override
    public final void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        switch (mode) {
            case 0:
                // Mode 0 skips the superclass call entirely on page start.
                break;
            default: {
                super.onPageStarted(webView, s, bitmap);
            }
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        switch (mode) {
            case 0: {
                // tel: links are handed to the system and true is returned so the WebView does not
                // try to load them; with no dialer installed the tap is silently ignored.
                if (s.startsWith("tel:")) {
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
                    try {
                        ((NormalWebActivity) host).startActivity(intent);
                    } catch (ActivityNotFoundException ignore) {

                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, s);
            }
            default: {
                Log.e("shouldOverrideUrlLoading onCreateWindow", "URL=" + s);
                // The prefix test matches both http and https, so either kind opens a WebActivity
                // with the URL.
                if (s.startsWith("http")) {
                    WebActivity.start(((WebViewChromeClient) host).context, s);
                    return true;
                }
                try {
                    Intent intent = new Intent();
                    intent.setAction(android.content.Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(s));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component lets the system pick the handler from the URI scheme
                    // alone.
                    intent.setComponent(null);
                    ((WebViewChromeClient) host).context.startActivity(intent);
                } catch (Exception ignore) {

                }
                // Returns true even when no app handled the link, so this WebView never navigates
                // itself.
                return true;
            }
        }
    }
}
