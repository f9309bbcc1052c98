package delegate;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts activities for a result on behalf of an activity.
 */
public final class LoginActivityHolder {
    public final Activity activity;

    public LoginActivityHolder(Activity activity) {
        this.activity = activity;
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }
}
