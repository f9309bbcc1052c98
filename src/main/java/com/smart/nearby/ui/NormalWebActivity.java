/*
 * Shows the URL passed in the "URL" extra inside a Tencent smtt WebView, with a title bar above
 * it. onCreate checks the layout and sets up the web settings. It installs touch, page and chrome
 * clients plus a JavaScript bridge named androidApi, then loads the page. The two ValueCallback
 * fields and cameraImageUri hold a pending file request, and onActivityResult hands the chosen Uri
 * to whichever callback is set or cancels both. The back key walks the web history before leaving,
 * and onDestroy tears the web view down before the activity itself.
 */
package com.smart.nearby.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.OwnerTouchListener;
import androidx.emoji2.text.BindingOrPermissionRequest;

import com.smart.nearby.R;
import com.smart.nearby.base.BaseActivity;
import com.smart.nearby.widget.TitleBarWrapper;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import app.util2.NavigationBarUtils;
import app.util2.ViewUtils;
import app.view.ViewFinder;

public class NormalWebActivity extends BaseActivity {
    public BindingOrPermissionRequest binding;
    public Uri cameraImageUri;
    /**
     * filePathCallback takes a single Uri and filePathCallbackArray a Uri array; results go to the
     * single one first and to the array one only when the single one is null.
     */
    public ValueCallback filePathCallback;
    public ValueCallback filePathCallbackArray;
    public String pageUrl;
    /**
     * Request codes compared in onActivityResult: 2 marks a camera capture and 4 a gallery pick.
     */
    public final int cameraRequestCode = 2;
    public final int galleryRequestCode = 4;

    /**
     * Sends null to each callback that is set, so a pending file request ends with no file chosen.
     */
    public final void cancelFileCallbacks() {
        ValueCallback valueCallback = this.filePathCallbackArray;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
        ValueCallback valueCallback2 = this.filePathCallback;
        if (valueCallback2 != null) {
            valueCallback2.onReceiveValue(null);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera path needs RESULT_OK and a stored capture Uri. If cameraImageUri is null, the
        // call falls through; since code 2 does not match the gallery code, it ends in
        // cancelFileCallbacks.
        if (requestCode == this.cameraRequestCode && resultCode == RESULT_OK && this.cameraImageUri != null) {
            ValueCallback valueCallback = this.filePathCallback;
            if (valueCallback != null) {
                valueCallback.onReceiveValue(this.cameraImageUri);
                return;
            }
            ValueCallback valueCallback2 = this.filePathCallbackArray;
            if (valueCallback2 != null) {
                valueCallback2.onReceiveValue(new Uri[]{this.cameraImageUri});
                return;
            }
            return;
        }
        if (requestCode == this.galleryRequestCode && resultCode == RESULT_OK) {
            // A gallery result with no data yields a null Uri that is still delivered, so the
            // array callback can receive a one-element array holding null.
            Uri uri = data != null ? data.getData() : null;
            ValueCallback valueCallback3 = this.filePathCallback;
            if (valueCallback3 != null) {
                valueCallback3.onReceiveValue(uri);
                return;
            }
            ValueCallback valueCallback4 = this.filePathCallbackArray;
            if (valueCallback4 != null) {
                valueCallback4.onReceiveValue(new Uri[]{uri});
                return;
            }
            return;
        }
        // Any other request code, or a result other than RESULT_OK, releases the pending callbacks
        // with null.
        cancelFileCallbacks();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layoutInflate = getLayoutInflater().inflate(R.layout.activity_normal_web, (ViewGroup) null, false);
        // root tracks the id being looked up, so the exception names the first view that is
        // missing.
        int root = R.id.m_header;
        TitleBarWrapper titleBarWrapper = (TitleBarWrapper) ViewFinder.findChildViewById(R.id.m_header, layoutInflate);
        if (titleBarWrapper != null) {
            root = R.id.webView;
            WebView webView = (WebView) ViewFinder.findChildViewById(R.id.webView, layoutInflate);
            if (webView != null) {
                BindingOrPermissionRequest webBinding = new BindingOrPermissionRequest((LinearLayoutCompat) layoutInflate, (LinearLayoutCompat) layoutInflate, titleBarWrapper, webView, 6);
                this.binding = webBinding;
                setContentView(webBinding.root());
                try {
                    // Enable hardware acceleration for the window
                    if (Integer.parseInt(Build.VERSION.SDK) >= 11) {
                        getWindow().setFlags(16777216, 16777216);
                    }
                } catch (Exception unused) {
                }
                // JavaScript, DOM storage, multiple windows and geolocation are turned on. Form
                // data and passwords are not saved, zoom controls are shown, and every load skips
                // the cache.
                WebSettings settings = ((WebView) this.binding.e).getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setDomStorageEnabled(true);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setMixedContentMode(1);
                settings.setSaveFormData(false);
                settings.setSavePassword(false);
                settings.setSupportZoom(true);
                settings.setBuiltInZoomControls(true);
                settings.setDisplayZoomControls(true);
                settings.setUseWideViewPort(true);
                settings.setAllowFileAccess(true);
                // File access is allowed, but pages loaded from file URLs may not reach other
                // files or other origins.
                settings.setAllowUniversalAccessFromFileURLs(false);
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                settings.setLoadWithOverviewMode(true);
                settings.setSupportMultipleWindows(true);
                settings.setGeolocationEnabled(true);
                settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                ((WebView) this.binding.e).setOnTouchListener(new OwnerTouchListener(2, this));
                ((WebView) this.binding.e).setWebViewClient(new NormalWebViewClient(0, this));
                ((WebView) this.binding.e).setWebChromeClient(new NormalWebChromeClient(this));
                ((WebView) this.binding.e).addJavascriptInterface(new WebJsBridge(this, this), "androidApi");
                // pageUrl is only read here, so it stays null when there is no intent or the "URL"
                // extra is absent, and that is the value passed to loadUrl below.
                if (getIntent() != null) {
                    this.pageUrl = getIntent().getStringExtra("URL");
                }
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) this.binding.c;
                linearLayoutCompat.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(this, linearLayoutCompat));
                ((WebView) this.binding.e).loadUrl(this.pageUrl);
                // When a navigation bar is present, the layout's bottom margin is set to its
                // height; the cast requires the layout's parent to give it
                // FrameLayout.LayoutParams.
                if (ViewUtils.hasNavigationBar(this)) {
                    float f = getResources().getDisplayMetrics().density;
                    ((FrameLayout.LayoutParams) ((LinearLayoutCompat) this.binding.c).getLayoutParams()).bottomMargin = NavigationBarUtils.getNavigationBarHeight(this.currentActivity);
                    return;
                }
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(layoutInflate.getResources().getResourceName(root)));
    }

    @Override
    public final void onDestroy() {
        // Teardown order: detach the web view from its parent, stop loading, disable JavaScript,
        // clear history and cache, load a blank page, then destroy it. All of this happens before
        // super.onDestroy and before the binding is dropped, since each step reaches the view
        // through the binding.
        if (((WebView) this.binding.e) != null) {
            ViewParent parent = ((WebView) this.binding.e).getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView((WebView) this.binding.e);
            }
            ((WebView) this.binding.e).stopLoading();
            ((WebView) this.binding.e).getSettings().setJavaScriptEnabled(false);
            ((WebView) this.binding.e).clearHistory();
            ((WebView) this.binding.e).clearCache(true);
            ((WebView) this.binding.e).loadUrl("about:blank");
            ((WebView) this.binding.e).destroy();
        }
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the page has history to return to; only once none is left does
        // the default handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (((WebView) this.binding.e) != null && ((WebView) this.binding.e).canGoBack()) {
                ((WebView) this.binding.e).goBack();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
