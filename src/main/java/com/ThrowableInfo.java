package com;

// A throwable as reported: message, class, trimmed trace and its cause.
public final class ThrowableInfo {
    public final String message;
    public final String className;
    public final StackTraceElement[] stackTrace;
    public final ThrowableInfo cause;

    public ThrowableInfo(String message, String className, StackTraceElement[] stackTrace, ThrowableInfo cause) {
        this.message = message;
        this.className = className;
        this.stackTrace = stackTrace;
        this.cause = cause;
    }
}
