package android.support.v4.media;

/**
 * The app's small shared helpers: string concatenation, list-row inflation and the end of a token refresh.
 */
public final class InlineHelpers {
    private InlineHelpers() {
    }

    /** a + b. */
    public static String concat(String a, String b) {
        return a + b;
    }

    /** a + b + c. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends the number and the suffix to the builder and returns its text. */
    public static String appendNumber(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Inflates a list row: the layout from the parent's context, laid out for root. */
    public static android.view.View inflate(android.view.ViewGroup parent, int layoutId, android.view.ViewGroup root, boolean attachToRoot) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** A builder that starts with the text. */
    public static StringBuilder builderOf(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /**
     * End of a token refresh (ResponseCallback type 0, owner null). The refresh keeps no state to
     * release: AuthInterceptor's two-second window is time based.
     */
    public static void onTokenRefreshEnd(Object owner) {
    }
}
