package androidx.appcompat.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver lambdas of the app's screens, chosen by kind (7: "change_language" recreates the activity in the new language).
 */
public final class c0_2 extends BroadcastReceiver {
    public final int a;
    public final Object b;

    public c0_2(int kind, Object owner) {
        this.a = kind;
        this.b = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (a) {
            case 7: {
                Activity activity = (Activity) b;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.recreate();
                }
                break;
            }
            default:
                break;
        }
    }
}
