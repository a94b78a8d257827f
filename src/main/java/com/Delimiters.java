/*
 * Precompiled pattern that matches a comma together with any whitespace around it.
 */
package com;

import java.util.regex.Pattern;

public final class Delimiters {
    public static final Pattern PATTERN = Pattern.compile("\\s*,\\s*");
}
