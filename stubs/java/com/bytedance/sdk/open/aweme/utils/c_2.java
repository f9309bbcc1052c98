// Stand-in for the Douyin open SDK's log helper, under the name the SDK code of this tree uses
// (com.bytedance.sdk.open.aweme.utils.c_2): writes to android.util.Log under a "DYOpen." tag prefix.
package com.bytedance.sdk.open.aweme.utils;

import android.util.Log;

public final class c_2 {
    /** Whether info lines are written; null until the first caller decides it. */
    public static Boolean a;

    private static final Printer PRINTER = new Printer();

    private c_2() {
    }

    /** Error line. */
    public static void b(String tag, String message) {
        Log.e(c(tag), String.valueOf(message));
    }

    /** Error line with its cause. */
    public static void b(String tag, String message, Throwable error) {
        Log.e(c(tag), String.valueOf(message), error);
    }

    /** Error line made of the cause alone. */
    public static void b(String tag, Throwable error) {
        Log.e(c(tag), String.valueOf(error), error);
    }

    /** The tag as the SDK writes it. */
    public static String c(String tag) {
        return "DYOpen." + tag;
    }

    /** The printer of info lines. */
    public static Printer d() {
        return PRINTER;
    }

    /** Debug line. */
    public static void e(String tag, String message) {
        Log.d(c(tag), String.valueOf(message));
    }

    /** Warning line. */
    public static void f(String tag, String message) {
        Log.w(c(tag), String.valueOf(message));
    }

    /** Warning line with its cause. */
    public static void f(String tag, String message, Throwable error) {
        Log.w(c(tag), String.valueOf(message), error);
    }

    /** Writes info lines under an already formatted tag. */
    public static final class Printer {
        public void i(String tag, String message) {
            Log.i(tag, String.valueOf(message));
        }
    }
}
