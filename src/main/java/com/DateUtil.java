/*
 * Formats dates as UTC timestamp strings.
 */
package com;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtil {
    // ISO 8601 in UTC with milliseconds, e.g. 1970-01-01T00:00:00.000Z.
    public static String toIsoTimestamp(Date date) {
        // SimpleDateFormat is not thread-safe, so each call builds its own, and Locale.ROOT keeps
        // the digits ASCII.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
