package app.util;

/**
 * Small helpers of the image-loading utilities: the hex digit table and null-safe equality.
 */
public final class Util {
    /** Lower-case hex digits, for turning bytes into text. */
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();

    private Util() {
    }

    /** True when both are null or a equals b. */
    public static boolean nullSafeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
