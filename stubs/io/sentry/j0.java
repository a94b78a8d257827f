// Stand-in for the error-reporting SDK's executor service: f() is closed, n(ms) closes, i() schedules, submit() runs.
package io.sentry;

import java.util.concurrent.Future;

public interface j0 {
    boolean f();

    void n(long timeoutMillis);

    Future i(Runnable command);

    Future submit(Runnable task);
}
