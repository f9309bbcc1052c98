/*
 * Watches global layout passes to tell when the soft keyboard opens or closes. Each pass measures
 * how much of the root view's height lies outside the visible window frame. When that amount
 * changes, it posts a ToggleRunnable to the web view with true or false, depending on whether the
 * amount is above 15 percent of the root height.
 */
package com.smart.nearby.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.tencent.smtt.sdk.WebView;

import tasks.ToggleRunnable;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NormalWebActivity activity;
    public final View rootView;
    /**
     * Starts at -1 as a marker for "no measurement yet"; after the first pass it holds the last
     * computed gap height.
     */
    public int lastVisibleHeight;

    public KeyboardVisibilityListener(final NormalWebActivity activity, final LinearLayoutCompat rootView) {
        this.activity = activity;
        this.rootView = rootView;
        this.lastVisibleHeight = -1;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = rootView.getRootView().getHeight();
        int keypadHeight = screenHeight - (rect.bottom - rect.top);

        // The first pass only records a baseline, so the layout at startup never triggers a
        // toggle.
        if (lastVisibleHeight == -1) {
            lastVisibleHeight = keypadHeight;
            return;
        }

        if (keypadHeight != lastVisibleHeight) {
            // 键盘高度变化（阈值设为总高度的15%，避免误判）
            if (keypadHeight > screenHeight * 0.15) {
                View webView = (WebView) activity.binding.e;
                if (webView != null) {
                    webView.post(new ToggleRunnable(4, activity, true));
                }
            } else {
                View webView = (WebView) activity.binding.e;
                if (webView != null) {
                    webView.post(new ToggleRunnable(4, activity, false));
                }
            }
        }
        // Updated on every pass, so the same height seen twice in a row produces only one toggle.
        lastVisibleHeight = keypadHeight;
    }

}
