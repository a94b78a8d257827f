// Stand-in for the error-reporting SDK's log levels, least to most severe.
package io.sentry;

public enum SentryLevel {
    DEBUG, INFO, WARNING, ERROR, FATAL
}
