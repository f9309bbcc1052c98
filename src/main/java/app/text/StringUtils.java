package app.text;

import android.text.TextUtils;

/**
 * Null-safe string checks and edits shared by the whole app.
 */
public final class StringUtils {

    public static final int DEFAULT_MODE = 0;

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(CharSequence s) {
        if (s == null) {
            return true;
        }
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Equal content; two nulls are equal.
     */
    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * False when either side is null.
     */
    public static boolean contains(CharSequence s, CharSequence part) {
        return s != null && part != null && s.toString().contains(part);
    }

    public static boolean startsWith(CharSequence s, String prefix) {
        return s != null && prefix != null && s.toString().startsWith(prefix);
    }

    public static boolean endsWith(CharSequence s, String suffix) {
        return s != null && suffix != null && s.toString().endsWith(suffix);
    }

    /**
     * Replaces every occurrence; null text stays null.
     */
    public static String replace(String s, String target, String replacement) {
        if (s == null || isEmpty(target) || replacement == null) {
            return s;
        }
        return s.replace(target, replacement);
    }

    /**
     * A login type carrying a social (WeChat) code goes through social login.
     */
    public static boolean isSocialLogin(String type) {
        return isNotEmpty(type);
    }

    /**
     * Without a social code the dialog only verifies the mobile number.
     */
    public static boolean isMobileVerify(String type) {
        return isEmpty(type);
    }
}
