package util;

import com.google.android.exoplayer2.ParserException;

/**
 * Parses a server time given as an xs:dateTime line (e.g. "2014-06-19T23:07:42.064Z") into epoch
 * milliseconds.
 */
public final class Util {
    private Util() {
    }

    /** The time as a Long; an absent line is a ParserException. */
    public static Object parseValue(String line) throws ParserException {
        if (line == null) {
            throw new ParserException("no time in response");
        }
        return com.google.android.exoplayer2.util.Util.parseXsDateTime(line.trim());
    }
}
