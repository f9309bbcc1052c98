/*
 * Timer-thread task that drives a per-second tick for one of two countdown owners. It never
 * touches views from the timer thread. In mode 0 it hops to the login activity's UI thread, and
 * otherwise it posts to the verify-code dialog's send view.
 */
package com.smart.nearby.ui;

import android.view.View;

import app.startup.DispatchRunnable;
import com.smart.nearby.widget.RequestCallback;
import com.smart.nearby.widget.VerifyCodeDialog;

import java.util.TimerTask;

import retrofit2.Callback;

public final class CountdownTask extends TimerTask {
    /**
     * 0 means the target is a LoginResponseCallback; any other value means it is a
     * RequestCallback.
     */
    public final int mode;
    public final Callback target;

    public CountdownTask(Callback target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                LoginResponseCallback callback = (LoginResponseCallback) target;
                callback.activity.runOnUiThread(new DispatchRunnable(2, this));
                break;
            }
            default: {
                RequestCallback requestCallback = (RequestCallback) target;
                View sendCodeView = (View) requestCallback.callback;
                // Posts only while both the view and the dialog's send view still exist, so a tick
                // after the dialog's views are gone does nothing.
                if (sendCodeView != null && ((VerifyCodeDialog) requestCallback.owner).sendCodeView != null) {
                    sendCodeView.post(new DispatchRunnable(6, this));
                }
            }
        }
    }
}
