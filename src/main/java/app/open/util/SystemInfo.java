package app.open.util;

import android.os.Build;

/**
 * The Android API level the player runs on.
 */
public final class SystemInfo {
    public static final int apiLevel = Build.VERSION.SDK_INT;

    private SystemInfo() {
    }
}
