package com.airbnb.lottie.parser.moshi;

/**
 * JSON string escapes of Lottie's JSON reader (library-internal in Lottie, placed here by the shrinker):
 * e[c] is the escape of ASCII character c, or null where c needs none.
 */
public final class a_2 {
    public static final String[] e = new String[128];

    static {
        for (int i = 0; i < 32; i++) {
            e[i] = String.format("\\u%04x", i);
        }
        e['"'] = "\\\"";
        e['\\'] = "\\\\";
        e['\t'] = "\\t";
        e['\b'] = "\\b";
        e['\n'] = "\\n";
        e['\r'] = "\\r";
        e['\f'] = "\\f";
    }

    private a_2() {
    }
}
