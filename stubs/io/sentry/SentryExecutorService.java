// Stand-in for the error-reporting SDK's executor service: only its thread factory, which makes numbered daemon threads.
package io.sentry;

import java.util.concurrent.ThreadFactory;

public final class SentryExecutorService {
    private SentryExecutorService() {}

    public static final class SentryExecutorServiceThreadFactory implements ThreadFactory {
        private int count;

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "SentryExecutorServiceThreadFactory-" + count++);
            thread.setDaemon(true);
            return thread;
        }
    }
}
