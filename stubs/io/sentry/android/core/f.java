// Stand-in for an error-reporting SDK Android part that runs tasks and logs their failures through options b.
package io.sentry.android.core;

import io.sentry.c3;

public final class f {
    public final c3 b;

    public f(c3 b) {
        this.b = b;
    }
}
