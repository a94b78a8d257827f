// Stand-in for the error-reporting SDK's stack trace: its frames and the snapshot flag t.
package io.sentry.protocol;

import java.util.List;

public final class x {
    public final List frames;
    public Boolean t;

    public x(List frames) {
        this.frames = frames;
    }
}
