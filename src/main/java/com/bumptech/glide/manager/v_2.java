package com.bumptech.glide.manager;

import android.content.Context;

import app.openapp.OpenAppCallback;
import app.openapp.OpenAppManager;

/**
 * Lambda carrier of the Douyin SDK's open-app service (placed here by the shrinker): the cancel callback
 * of one launched request; a(context) cancels it through its OpenAppCallback.
 */
public final class v_2 {
    public final OpenAppManager manager;
    public final OpenAppCallback callback;

    public v_2(OpenAppManager manager, OpenAppCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /** The host app came back without an answer. */
    public void a(Context context) {
        callback.cancel(context);
    }
}
