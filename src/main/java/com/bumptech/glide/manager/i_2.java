package com.bumptech.glide.manager;

import android.app.Activity;

/**
 * Frame waiter of the image loader (library-internal in Glide 4.12, placed here by the shrinker): an
 * activity registers so work can wait for its first frame.
 */
public interface i_2 {
    void j(Activity activity);
}
