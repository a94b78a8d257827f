// Stand-in for the error-reporting SDK's platform flags: a is running on Android, b is Java 9 or later.
package io.sentry.util;

public final class f {
    public static final boolean a = System.getProperty("java.vendor", "").contains("Android");
    public static final boolean b = !System.getProperty("java.specification.version", "1.").startsWith("1.");
}
