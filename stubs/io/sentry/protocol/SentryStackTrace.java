// Stand-in for the error-reporting SDK's stack trace: its frames and the snapshot flag.
package io.sentry.protocol;

import java.util.List;

public final class SentryStackTrace {
    public final List frames;
    public Boolean snapshot;

    public SentryStackTrace(List frames) {
        this.frames = frames;
    }
}
