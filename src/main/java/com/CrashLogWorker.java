package com;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// One background thread for the crash reporter's work, and the crash log it writes.
public final class CrashLogWorker {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final LogStore log;

    public CrashLogWorker(LogStore log) {
        this.log = log;
    }

    // Runs task on the worker thread; when it returns a Task, the result follows that one.
    public final CompletionSource.Task submitTask(Callable task) {
        CompletionSource source = new CompletionSource();
        executor.execute(() -> {
            try {
                source.follow(task.call());
            } catch (Exception e) {
                source.task.setException(e);
            }
        });
        return source.task;
    }
}
