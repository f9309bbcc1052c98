package app.run;

import app.result.ResultCallback;

/**
 * Delivers a failure code to a ResultCallback where it is posted (kind 4); owner is the poster.
 */
public final class PostTask implements Runnable {
    public final Object owner;
    public final ResultCallback callback;
    public final int code;
    public final int kind;

    public PostTask(Object owner, ResultCallback callback, int code, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.code = code;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                callback.onError(code);
                return;
            default:
                throw new IllegalStateException("no task of kind " + kind);
        }
    }
}
