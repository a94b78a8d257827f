// Stand-in for the error-reporting SDK's platform flags: running on Android, and Java 9 or later.
package io.sentry.util;

public final class Platform {
    public static final boolean isAndroid = System.getProperty("java.vendor", "").contains("Android");
    public static final boolean isJavaNinePlus = !System.getProperty("java.specification.version", "1.").startsWith("1.");
}
