// Stand-in for the error-reporting SDK's thread factory: numbered daemon threads.
package io.sentry;

import java.util.concurrent.ThreadFactory;

public final class z implements ThreadFactory {
    private int count;

    public z(Object unused) {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "SentryExecutorServiceThreadFactory-" + count++);
        thread.setDaemon(true);
        return thread;
    }
}
