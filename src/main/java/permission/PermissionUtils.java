package permission;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Permission facts: which permissions are granted on a settings page instead of a dialog, and
 * the plain runtime check.
 */
public final class PermissionUtils {

    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String NOTIFICATION_SERVICE = "android.permission.NOTIFICATION_SERVICE";
    public static final String POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    public static final String SYSTEM_ALERT_WINDOW = "android.permission.SYSTEM_ALERT_WINDOW";
    public static final String REQUEST_INSTALL_PACKAGES = "android.permission.REQUEST_INSTALL_PACKAGES";
    public static final String WRITE_SETTINGS = "android.permission.WRITE_SETTINGS";

    private PermissionUtils() {
    }

    /**
     * Permissions the user switches on in a system settings page rather than in a dialog.
     */
    public static boolean isSpecialPermission(String permission) {
        return MANAGE_EXTERNAL_STORAGE.equals(permission)
                || NOTIFICATION_SERVICE.equals(permission)
                || SYSTEM_ALERT_WINDOW.equals(permission)
                || REQUEST_INSTALL_PACKAGES.equals(permission)
                || WRITE_SETTINGS.equals(permission)
                // Below Android 13 notifications have no dialog; the settings page decides.
                || (POST_NOTIFICATIONS.equals(permission) && Build.VERSION.SDK_INT < 33);
    }

    /**
     * PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for a runtime permission.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
