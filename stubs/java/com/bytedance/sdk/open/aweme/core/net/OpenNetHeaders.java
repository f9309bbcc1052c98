// Stand-in for the Douyin open SDK's HTTP header list (com.bytedance.sdk.open.aweme.core.net.OpenNetHeaders):
// ordered name/value pairs, names matched without case.
package com.bytedance.sdk.open.aweme.core.net;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OpenNetHeaders {
    /** No headers. */
    public static final OpenNetHeaders empty = new OpenNetHeaders(Collections.<String>emptyList());

    private final List<String> namesAndValues;

    private OpenNetHeaders(List<String> namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /** Headers from name, value, name, value, ... */
    public static OpenNetHeaders of(String... namesAndValues) {
        if (namesAndValues.length % 2 != 0) {
            throw new IllegalArgumentException("names and values must pair up");
        }
        List<String> list = new ArrayList<>();
        Collections.addAll(list, namesAndValues);
        return new OpenNetHeaders(Collections.unmodifiableList(list));
    }

    /** The last value given for the name, or null. */
    public String get(String name) {
        String value = null;
        for (int i = 0; i + 1 < namesAndValues.size(); i += 2) {
            if (namesAndValues.get(i).equalsIgnoreCase(name)) {
                value = namesAndValues.get(i + 1);
            }
        }
        return value;
    }

    public int size() {
        return namesAndValues.size() / 2;
    }

    public String name(int index) {
        return namesAndValues.get(index * 2);
    }

    public String value(int index) {
        return namesAndValues.get(index * 2 + 1);
    }
}
