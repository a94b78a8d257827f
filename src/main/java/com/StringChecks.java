/*
 * Returns a string unchanged, and throws IllegalArgumentException if it is null or of length zero.
 */
package com;

public final class StringChecks {
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
