// Stand-in for the error-reporting SDK's exception value: type, message, module, thread id, stack trace and mechanism.
package io.sentry.protocol;

public final class SentryException {
    public String type;
    public String value;
    public String module;
    public Long threadId;
    public SentryStackTrace stacktrace;
    public Mechanism mechanism;
}
