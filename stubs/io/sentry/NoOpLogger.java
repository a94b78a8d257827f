// Stand-in for the error-reporting SDK's logger that drops everything.
package io.sentry;

public final class NoOpLogger implements ILogger {
    public static final NoOpLogger instance = new NoOpLogger();

    @Override
    public void log(SentryLevel level, String message, Throwable error) {
    }
}
