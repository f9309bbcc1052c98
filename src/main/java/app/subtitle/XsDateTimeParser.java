package app.subtitle;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import util.Util;

/**
 * Parser of a DASH "http-xsdate" UTC timing response: the first line is an xs:dateTime, parsed into
 * epoch milliseconds.
 */
public final class XsDateTimeParser implements ParsingLoadable.Parser<Long> {
    /** The argument is not used. */
    public XsDateTimeParser(Object unused) {
    }

    @Override
    public Long parse(Uri uri, InputStream inputStream) throws IOException {
        return (Long) Util.parseValue(new BufferedReader(new InputStreamReader(inputStream)).readLine());
    }
}
