package app.startup;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

/**
 * X5 web core init callback; only logs the outcome.
 */
public final class EmptyPreInitCallback implements QbSdk.PreInitCallback {

    @Override
    public void onCoreInitFinished() {
    }

    @Override
    public void onViewInitFinished(boolean x5Loaded) {
        Log.d("X5", "view init finished, x5 core loaded: " + x5Loaded);
    }
}
