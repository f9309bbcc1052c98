package app.check;

/**
 * Argument checks of the image-loading internals.
 */
public final class Checks {
    private Checks() {
    }

    /** The value, or a NullPointerException when it is null. */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
