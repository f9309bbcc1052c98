package utils;

import app.util2.AppPrefs;

/** The stored signed-in user. */
public final class UserUtils {

    /**
     * Removes the stored user and the user's rooms.
     */
    public static void clearUser() {
        AppPrefs.getInstance().saveUserInfo(null);
        AppPrefs.getInstance().remove("USER_ROOMS");
    }
}
