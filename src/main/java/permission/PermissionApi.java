/*
 * Answers, one permission at a time, whether it is granted now; PermissionLauncher reaches it
 * through the shared delegate instance. Settings-page permissions are answered by their own system
 * query, chosen by API level, while any other name falls to the plain runtime check in
 * PermissionUtils.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Answers whether a permission is granted, special (settings-page) permissions included.
 */
public final class PermissionApi {

    public static final PermissionApi delegate = new PermissionApi();

    public boolean isGrantedPermission(Context context, String permission) {
        // The permission must not be null, because switching on a null String throws
        // NullPointerException.
        switch (permission) {
            case PermissionUtils.MANAGE_EXTERNAL_STORAGE:
                if (Build.VERSION.SDK_INT >= 30) {
                    return Environment.isExternalStorageManager();
                }
                // Before Android 11 the storage permissions stand in for it.
                return isRuntimeGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        && isRuntimeGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // This name has no runtime grant, so on every API level the app-wide notification
            // switch is the answer.
            case PermissionUtils.NOTIFICATION_SERVICE:
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            case PermissionUtils.POST_NOTIFICATIONS:
                // From API 33 POST_NOTIFICATIONS is granted through a dialog; below that the
                // notification switch decides, matching isSpecialPermission.
                if (Build.VERSION.SDK_INT >= 33) {
                    return isRuntimeGranted(context, permission);
                }
                return NotificationManagerCompat.from(context).areNotificationsEnabled();
            case PermissionUtils.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case PermissionUtils.REQUEST_INSTALL_PACKAGES:
                // Below API 26 there is no per-app install-source switch, so on API 25 this
                // returns true without asking the PackageManager.
                return Build.VERSION.SDK_INT < 26 || context.getPackageManager().canRequestPackageInstalls();
            case PermissionUtils.WRITE_SETTINGS:
                return Settings.System.canWrite(context);
            default:
                return isRuntimeGranted(context, permission);
        }
    }

    /**
     * Only PERMISSION_GRANTED (0) counts; PERMISSION_DENIED (-1) gives false.
     */
    private static boolean isRuntimeGranted(Context context, String permission) {
        return PermissionUtils.checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
