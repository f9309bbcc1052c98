/*
 * Returns the bottom navigation inset of an activity in pixels, or 0 when it cannot be determined.
 */
package app.util2;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class NavigationBarUtils {
    public static int getNavigationBarHeight(Activity activity) {
        // API 28 and up read the bottom of the system-bar insets, which are null until the decor
        // view is attached and then give 0. Older levels read the platform navigation_bar_height
        // dimension, whose id is 0 when it is absent.
        if (Build.VERSION.SDK_INT >= 28) {
            View decorView = activity.getWindow().getDecorView();
            WindowInsetsCompat rootWindowInsetsCompat = ViewCompat.getRootWindowInsets(decorView);
            return rootWindowInsetsCompat != null
                    ? rootWindowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                    : 0;
        } else {
            int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
        }
    }
}
