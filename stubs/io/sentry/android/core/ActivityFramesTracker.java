// Stand-in for the error-reporting SDK's Android frames tracker: only its options, through which failed tasks are logged.
package io.sentry.android.core;

import io.sentry.SentryOptions;

public final class ActivityFramesTracker {
    public final SentryOptions options;

    public ActivityFramesTracker(SentryOptions options) {
        this.options = options;
    }
}
