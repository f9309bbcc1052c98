package app.io;

import okio.ByteString;
import okio.Options;

/**
 * Builds okio's Options: a set of byte strings a source can be matched against.
 */
public final class SelectOptions {
    private SelectOptions() {
    }

    public static Options of(ByteString... byteStrings) {
        return Options.of(byteStrings);
    }
}
