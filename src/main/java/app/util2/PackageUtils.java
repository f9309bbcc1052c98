/*
 * Checks whether a package is installed by asking PackageManager for its info and treating
 * NameNotFoundException as absent.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtils {
    public static boolean isPackageInstalled(Context context, String packageName) {
        // A null context or an empty name returns false; packageName itself must be non-null.
        if (context == null || packageName.isEmpty()) {
            return false;
        }

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            return packageInfo != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



}
