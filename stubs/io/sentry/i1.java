// Stand-in for the error-reporting SDK's logger that drops everything (its shared instance is r).
package io.sentry;

public final class i1 implements ILogger {
    public static final i1 r = new i1();

    @Override
    public void j(SentryLevel level, String message, Throwable error) {
    }
}
