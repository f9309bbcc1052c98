/*
 * A Glide target that sets a loaded image as the background of the fragment's floatLayout.
 * ThemeResponseCallback creates one for each background-image request.
 */
package com.smart.nearby.ui.fragment;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class BackgroundImageTarget extends CustomTarget {
    public final MainFragment fragment;

    public BackgroundImageTarget(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // Glide's default load yields a Drawable, so the resource is cast before it is used as the
        // background.
        Drawable resourceDrawable = (Drawable) resource;
        fragment.floatLayout.setBackground(resourceDrawable);
    }
}
