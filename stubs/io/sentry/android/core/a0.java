// Stand-in for the error-reporting SDK's content-provider security checker; it keeps the logger it was given.
package io.sentry.android.core;

import io.sentry.ILogger;

public final class a0 {
    public final ILogger logger;

    public a0(ILogger logger) {
        this.logger = logger;
    }
}
