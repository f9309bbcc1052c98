// Stand-in for the Umeng push SDK's com.umeng.message.PushAgent (no registry serves it): no network,
// it keeps the push registration of this device locally in SharedPreferences.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static final String PREFS_NAME = "umeng_push_agent";
    private static final String KEY_DEVICE_TOKEN = "device_token";
    private static final String KEY_START_COUNT = "app_start_count";
    private static final String KEY_LAST_START = "last_app_start";

    private static PushAgent instance;

    private final Context context;

    private PushAgent(Context context) {
        this.context = context;
    }

    /** One agent for the application context; a new one when the application changes. */
    public static synchronized PushAgent getInstance(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new PushAgent(appContext);
        }
        return instance;
    }

    /**
     * Records one start of the app: the first start registers the device under a token made here,
     * each start adds to the count and stores its time.
     */
    public void onAppStart() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (prefs.getString(KEY_DEVICE_TOKEN, null) == null) {
            editor.putString(KEY_DEVICE_TOKEN, UUID.randomUUID().toString().replace("-", ""));
        }
        editor.putInt(KEY_START_COUNT, prefs.getInt(KEY_START_COUNT, 0) + 1);
        editor.putLong(KEY_LAST_START, System.currentTimeMillis());
        editor.apply();
    }
}
