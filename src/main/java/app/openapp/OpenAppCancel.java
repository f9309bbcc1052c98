package app.openapp;

import android.content.Context;

/**
 * Carrier of the Douyin SDK's open-app service: the cancel callback of one launched request;
 * a(context) cancels it through its OpenAppCallback.
 */
public final class OpenAppCancel {
    public final OpenAppManager manager;
    public final OpenAppCallback callback;

    public OpenAppCancel(OpenAppManager manager, OpenAppCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    /** The host app came back without an answer. */
    public void a(Context context) {
        callback.cancel(context);
    }
}
