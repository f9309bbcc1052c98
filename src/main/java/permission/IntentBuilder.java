/*
 * Turns a permission list into the settings-page intent where the user can switch those
 * permissions on. Only a list of exactly one permission gets a dedicated page, chosen by its name
 * and the API level. A longer list, an unmatched name, or a page no activity can open all end on
 * the app's details page from detailsIntent, which also serves on its own as a fallback.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

/**
 * Builds the system settings page where the given permissions are switched on: all-files access,
 * notifications, overlay, install sources, system settings, or else the app's details page.
 */
public final class IntentBuilder {

    private IntentBuilder() {
    }

    public static Intent build(Context context, List<String> permissions) {
        Uri packageUri = Uri.parse("package:" + context.getPackageName());
        Intent intent = null;
        // Two or more settings-page permissions share no single page, so a list such as
        // SYSTEM_ALERT_WINDOW plus WRITE_SETTINGS skips the whole chain and gets the details page.
        if (permissions != null && permissions.size() == 1) {
            String permission = permissions.get(0);
            if (PermissionUtils.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= 30) {
                intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, packageUri);
            } else if ((PermissionUtils.NOTIFICATION_SERVICE.equals(permission)
                    || PermissionUtils.POST_NOTIFICATIONS.equals(permission)) && Build.VERSION.SDK_INT >= 26) {
                // Unlike the other pages, the notification page takes the package as an extra
                // rather than a package: URI.
                intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else if (PermissionUtils.SYSTEM_ALERT_WINDOW.equals(permission)) {
                intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri);
            } else if (PermissionUtils.REQUEST_INSTALL_PACKAGES.equals(permission) && Build.VERSION.SDK_INT >= 26) {
                intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
            } else if (PermissionUtils.WRITE_SETTINGS.equals(permission)) {
                intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, packageUri);
            }
        }
        // A null resolveActivity means no installed activity handles the intent, and starting it
        // would throw ActivityNotFoundException, so the details page replaces it.
        if (intent == null || intent.resolveActivity(context.getPackageManager()) == null) {
            intent = detailsIntent(context);
        }
        return intent;
    }

    /**
     * The app's details page in system settings.
     */
    public static Intent detailsIntent(Context context) {
        // The package: URI names this app, so the details page opens on its own entry.
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
    }
}
