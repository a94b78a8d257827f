/*
 * Throws NullPointerException when a provided value is null; otherwise does nothing.
 */
package com;

public final class ValueChecks {
    public static void requireValue(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
