package com.bumptech.glide.manager;

import android.app.Activity;

/**
 * Frame waiter of the image loader (a stand-in for the package-private FrameWaiter of Glide 4.12): an
 * activity registers so work can wait for its first frame.
 */
public interface ActivityFrameWaiter {
    void j(Activity activity);
}
