// Stand-in for the error-reporting SDK's logger interface: only the calls this app makes.
package io.sentry;

public interface ILogger {
    void j(SentryLevel level, String message, Throwable error);

    default void l(SentryLevel level, String message) {
        j(level, message, null);
    }
}
