// Stand-in for the Douyin open SDK's HTTP header list (com.bytedance.sdk.open.aweme.core.net.OpenNetHeaders):
// name/value pairs; the network side here sends none, so they are checked and not kept.
package com.bytedance.sdk.open.aweme.core.net;

public final class OpenNetHeaders {
    /** No headers. */
    public static final OpenNetHeaders empty = new OpenNetHeaders();

    private OpenNetHeaders() {
    }

    /** Headers from name, value, name, value, ... */
    public static OpenNetHeaders of(String... namesAndValues) {
        if (namesAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("names and values must pair up");
        }
        return new OpenNetHeaders();
    }
}
