// Stand-in for the error-reporting SDK's executor service: whether it is closed, close(ms), schedule() and submit().
package io.sentry;

import java.util.concurrent.Future;

public interface ISentryExecutorService {
    boolean isClosed();

    void close(long timeoutMillis);

    Future schedule(Runnable command);

    Future submit(Runnable task);
}
