/*
 * Static guards that throw NullPointerException with a message naming the null parameter or
 * expression, plus an equality test that treats two nulls as equal.
 */
package util;

/**
 * Null checks for parameters and values, and null-safe equality.
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * Unlike the two checks above, this one throws with no message.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean areEqual(Object a, Object b) {
        // A null a equals only a null b; otherwise a.equals(b) decides.
        return a == null ? b == null : a.equals(b);
    }
}
