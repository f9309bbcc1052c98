package app.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.smart.nearby.SmartApplication;
import com.smart.nearby.ui.bean.UserInfo;

import app.json.GsonProvider;

/** The app's one SharedPreferences file: tokens and their save time, flags, the config JSON and the signed-in user. */
public final class AppPrefs {

    public static final String FILE_NAME = "smart_nearby";

    public static AppPrefs instance;

    /**
     * Set by getInstance, so callers that read or write them directly call getInstance first.
     */
    public static SharedPreferences preferences;

    public static SharedPreferences.Editor editor;

    private AppPrefs(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static synchronized AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs(SmartApplication.instance);
        }
        return instance;
    }

    /**
     * A missing key reads as "", never null: the value goes straight into request headers.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public synchronized void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public synchronized void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * The time the current tokens were saved; 0 after logout.
     */
    public synchronized void setTokenTimestamp(long time) {
        editor.putLong("TOKEN_TIME", time);
        editor.commit();
    }

    /**
     * Null when no user is stored.
     */
    public UserInfo getUserInfo() {
        String json = getString("USER_INFO");
        if (json.isEmpty()) {
            return null;
        }
        return GsonProvider.getGson().fromJson(json, UserInfo.class);
    }

    /**
     * Null removes the stored user.
     */
    public synchronized void saveUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            remove("USER_INFO");
            return;
        }
        putString("USER_INFO", GsonProvider.getGson().toJson(userInfo));
    }
}
