// Stand-in for the error-reporting SDK's logger interface: only the calls this app makes.
package io.sentry;

public interface ILogger {
    void log(SentryLevel level, String message, Throwable error);

    default void log(SentryLevel level, String message, Object... args) {
        log(level, message, (Throwable) null);
    }
}
