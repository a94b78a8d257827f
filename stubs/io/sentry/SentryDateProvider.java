// Stand-in for the error-reporting SDK's date provider: now() gives the current timestamp.
package io.sentry;

public interface SentryDateProvider {
    SentryDate now();
}
