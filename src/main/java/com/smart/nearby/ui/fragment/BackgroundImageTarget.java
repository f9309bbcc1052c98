package com.smart.nearby.ui.fragment;

import android.graphics.drawable.Drawable;

import target.ImageTarget;
import transition.ImageLoadTransition;

/**
 * Glide target that puts the loaded drawable on the fragment's floatLayout as its background.
 */
public final class BackgroundImageTarget extends ImageTarget {
    public final MainFragment fragment;

    public BackgroundImageTarget(MainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * When the load is cleared, the current background stays in place.
     */
    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object resource, ImageLoadTransition transition) {
        Drawable resourceDrawable = (Drawable) resource;
        fragment.floatLayout.setBackground(resourceDrawable);
    }
}
