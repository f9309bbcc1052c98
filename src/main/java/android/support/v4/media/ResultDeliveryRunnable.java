package android.support.v4.media;

import app.result.ResultCallback;

/**
 * Runnable carrier of the image-loading glue: kind 1 delivers a fetched
 * value to a ResultCallback where it is posted; owner is the poster.
 */
public final class ResultDeliveryRunnable implements Runnable {
    public final Object owner;
    public final ResultCallback callback;
    public final Object value;
    public final int kind;

    public ResultDeliveryRunnable(Object owner, ResultCallback callback, Object value, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                callback.onResult(value);
                return;
            default:
                throw new IllegalStateException("no task of kind " + kind);
        }
    }
}
