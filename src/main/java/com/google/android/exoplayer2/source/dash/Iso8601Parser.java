/*
 * Reads the first line of a timing response and requires it to be a time followed by either Z or a
 * signed hour offset with optional minutes. It parses the time part as UTC and then removes the
 * offset, which gives epoch milliseconds.
 */
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parser of a DASH "http-iso" UTC timing response (a stand-in for DashMediaSource's
 * Iso8601Parser, which ExoPlayer keeps package-private): the first line is an ISO 8601 time, read into epoch milliseconds.
 */
public final class Iso8601Parser implements ParsingLoadable.Parser<Long> {
    /** Time, then Z or a +hh:mm / -hhmm / +hh offset. */
    private static final Pattern TIMESTAMP_WITH_TIMEZONE = Pattern.compile("(.+?)(Z|((\\+|-|\u2212)(\\d\\d)(:?(\\d\\d))?))");

    @Override
    public Long parse(Uri uri, InputStream inputStream) throws IOException {
        // Only the first line is read, and a stream with no lines yields null, which is rejected
        // just below.
        String firstLine = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).readLine();
        if (firstLine == null) {
            throw new ParserException("empty UTC timing response");
        }
        // The line is trimmed before matching; group 1 is the lazily matched time part and group 2
        // is the zone suffix.
        Matcher matcher = TIMESTAMP_WITH_TIMEZONE.matcher(firstLine.trim());
        if (!matcher.matches()) {
            throw new ParserException("Couldn't parse timestamp: " + firstLine);
        }
        try {
            // The time part is read as UTC to whole seconds, and parse ignores any trailing text
            // such as fractions.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = format.parse(matcher.group(1));
            long timeMs = date.getTime();
            if (!"Z".equals(matcher.group(2))) {
                // Only "+" counts as positive, so both "-" and U+2212 give -1.
                long sign = "+".equals(matcher.group(4)) ? 1 : -1;
                long hours = Long.parseLong(matcher.group(5));
                String minutesText = matcher.group(7);
                long minutes = minutesText == null || minutesText.isEmpty() ? 0 : Long.parseLong(minutesText);
                // For example, "+05:30" gives 1 * ((5 * 60 + 30) * 60 * 1000) = 19,800,000 ms,
                // which is subtracted because local time is ahead of UTC.
                long offsetMs = sign * (((hours * 60) + minutes) * 60 * 1000);
                timeMs -= offsetMs;
            }
            return timeMs;
        } catch (ParseException e) {
            throw new ParserException(e);
        }
    }
}
