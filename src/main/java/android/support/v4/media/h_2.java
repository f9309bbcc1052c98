package android.support.v4.media;

/**
 * The app's string-building helpers (concatenation shortcuts merged by the shrinker).
 */
public final class h_2 {
    private h_2() {
    }

    /** a + b. */
    public static String i(String a, String b) {
        return a + b;
    }

    /** a + b + c. */
    public static String j(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends the number and the suffix to the builder and returns its text. */
    public static String l(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Inflates a list row: the layout from the parent's context, laid out for root. */
    public static android.view.View c(android.view.ViewGroup parent, int layoutId, android.view.ViewGroup root, boolean attachToRoot) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** A builder that starts with the text. */
    public static StringBuilder n(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /**
     * End of a token refresh (ResponseCallback type 0, owner null). The refresh keeps no state to
     * release: AuthInterceptor's two-second window is time based.
     */
    public static void u(Object owner) {
    }
}
