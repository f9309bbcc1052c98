// Stand-in for the Douyin open SDK's worker thread, under the name the SDK code of this tree uses
// (com.bytedance.sdk.open.aweme.utils.h_2): one background looper that runs the SDK's tasks in order.
package com.bytedance.sdk.open.aweme.utils;

import android.os.Handler;
import android.os.HandlerThread;

public final class h_2 {
    private static Handler handler;

    private h_2() {
    }

    private static synchronized Handler handler() {
        if (handler == null || !handler.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("dysdk-worker");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /** Runs the task on the SDK's worker thread. */
    public static void a(Runnable task) {
        handler().post(task);
    }

    /** Runs the task on the SDK's worker thread after the delay. */
    public static void b(Runnable task, long delayMs) {
        handler().postDelayed(task, Math.max(0L, delayMs));
    }
}
