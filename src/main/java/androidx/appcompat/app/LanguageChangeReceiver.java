/*
 * Recreates the owning activity when a broadcast reaches a kind 7 receiver, so the screen is
 * rebuilt in the new language; every other kind ignores the broadcast.
 */
package androidx.appcompat.app;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver of the app's screens, chosen by kind (7: "change_language" recreates the activity in the new language).
 */
public final class LanguageChangeReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object owner;

    public LanguageChangeReceiver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 7: {
                // Kind 7 needs an Activity as owner; any other object fails with
                // ClassCastException here.
                Activity activity = (Activity) owner;
                // A finishing or destroyed activity is left alone, since it is already going away.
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
