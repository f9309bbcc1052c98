package links;

/**
 * Joins an address prefix and the rest of an address.
 */
public final class UrlJoiner {

    private UrlJoiner() {
    }

    public static String join(String prefix, String rest) {
        return prefix + rest;
    }
}
