/*
 * Resizes the activity root when the soft keyboard appears or hides. It reacts to each global
 * layout of the view stored in RefreshLoadCallback and uses that object's mode field as the last
 * visible height seen.
 */
package com.smart.nearby.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.util2.ViewUtils;

public final class SoftKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RefreshLoadCallback owner;

    public SoftKeyboardListener(RefreshLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        Rect r = new Rect();
        View contentView = owner.refreshLayout;
        contentView.getWindowVisibleDisplayFrame(r);
        // currentHeight is compared with owner.mode before anything changes. requestLayout below
        // triggers another global layout, and storing the new height makes that pass do nothing
        // instead of looping.
        int currentHeight = r.bottom - r.top;
        // 检查可见高度是否真的发生了变化
        if (currentHeight != owner.mode) {
            int screenHeight = contentView.getRootView().getHeight();
            // Example: a root height of 2400 and a visible height of 1400 give 1000, which is more
            // than 600. The padding is then 750 with a navigation bar or 875 without one.
            int keyboardHeight = screenHeight - currentHeight;
            // 键盘显示时为键盘留出空间
            if (keyboardHeight > screenHeight / 4) {
                ((FrameLayout.LayoutParams) owner.target).height = screenHeight;
                Activity activity = (Activity) owner.host;
                if (activity != null && ViewUtils.hasNavigationBar(activity)) {
                    contentView.setPadding(0, 0, 0, keyboardHeight * 3 / 4);
                } else {
                    contentView.setPadding(0, 0, 0, keyboardHeight * 7 / 8);
                }
            } else {
                // 键盘收起时重置布局
                ((FrameLayout.LayoutParams) owner.target).height = screenHeight;
                contentView.setPadding(0, 0, 0, 0);
            }
            contentView.requestLayout();
            owner.mode = currentHeight;
        }
    }
}
