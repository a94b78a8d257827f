package com;

import java.util.concurrent.Executor;

public final class ExecutorProvider {
    /**
     * Runs each task at once on the calling thread, with no queue and no hand-off.
     */
    public static final Executor directExecutor = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            runnable.run();
        }
    };
}
