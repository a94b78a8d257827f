/*
 * Adds the WM- prefix and keeps at most 23 characters, so a 22-character tag becomes 25
 * characters, then 23.
 */
package com;

public final class WorkLogger {
    public static String tagWithPrefix(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }
}
