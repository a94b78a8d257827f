// Stand-in for the error-reporting SDK's build info provider; it keeps the logger it was given.
package io.sentry.android.core;

import io.sentry.ILogger;

public final class BuildInfoProvider {
    public final ILogger logger;

    public BuildInfoProvider(ILogger logger) {
        this.logger = logger;
    }
}
