/*
 * Serial queue over another executor: each wrapped task starts the next one when it ends, so at
 * most one runs at a time.
 */
package com;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs its tasks one after another, in order, on the given executor.
public final class SequentialExecutor implements Executor {
    public final Executor executor;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean running;

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final synchronized void execute(Runnable task) {
        // The finally keeps the queue moving even when a task throws.
        queue.add(() -> {
            try {
                task.run();
            } finally {
                next();
            }
        });
        if (!running) {
            next();
        }
    }

    private synchronized void next() {
        Runnable r = queue.poll();
        // running turns false only when the queue is empty, so the next execute starts dispatching
        // again.
        running = r != null;
        if (running) {
            executor.execute(r);
        }
    }
}
