package config;

import com.smart.nearby.ui.NewMainActivity;
import com.smart.nearby.ui.WxLoginActivity;
import com.smart.nearby.widget.CompletionCallback;

import app.util2.ActivityStack;

/**
 * Verify-code dialog callback of the WeChat login screen: a completed verification opens the main
 * screen; a cancel leaves the login screen as it is.
 */
public final class AppConfig implements CompletionCallback {
    public final WxLoginActivity activity;

    public AppConfig(WxLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        ActivityStack.finishOthers(activity.getClass());
        NewMainActivity.launch(activity.currentActivity);
        activity.finish();
    }

    @Override
    public void cancel() {
    }
}
