/*
 * Copies an image view's width into the owner's offset on the first layout pass, when the width is
 * known, then unregisters so later layouts leave it alone; ServiceTouchListener divides touch x by
 * this value.
 */
package com.smart.nearby.widget;

import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;

public final class WidthCaptureListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ComponentViewFactory owner;
    public final AppCompatImageView view;
    public WidthCaptureListener(ComponentViewFactory owner, AppCompatImageView view) { this.owner = owner; this.view = view; }

    @Override public void onGlobalLayout() {
        AppCompatImageView view = this.view;
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        owner.offset = view.getWidth();
    }
}
