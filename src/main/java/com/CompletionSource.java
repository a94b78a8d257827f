/*
 * A small promise: CompletionSource is the writing side and Task is the reading side. A Task
 * completes once, with a result or an exception, under its own monitor. Callbacks queued before
 * completion run after the lock is released, and callbacks added later run at once. onSuccessTask
 * chains a step whose returned Task can be followed, and listeners are passed to an executor or to
 * the main thread.
 */
package com;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class CompletionSource {
    public final Task task = new Task();

    /**
     * Throws IllegalStateException if the task has already completed.
     */
    public final void setResult(Object result) {
        task.finish(result, null);
    }

    // Completes with value or, when value is itself a Task, as that one completes.
    public final void follow(Object value) {
        // A Task value is chained: when it completes, a type-1 ResultDispatch runs inline on the
        // completing thread.
        if (value instanceof Task) {
            ((Task) value).addOnCompleteListener(Runnable::run, new ResultDispatch(1, this));
        } else {
            setResult(value);
        }
    }

    public static final class Task implements CallableResult {
        public Object result;
        public Exception exception;
        public boolean complete;
        /**
         * Callbacks waiting for completion; they are guarded by the task's monitor and emptied
         * when it completes.
         */
        private final List<Runnable> pending = new ArrayList<>();

        public final void setException(Exception e) {
            finish(null, e);
        }

        final void finish(Object value, Exception e) {
            if (!tryFinish(value, e)) {
                throw new IllegalStateException("Task is already complete");
            }
        }

        // Completes the task and runs what waits on it; false, with nothing changed, when it is already complete.
        final boolean tryFinish(Object value, Exception e) {
            List<Runnable> run;
            synchronized (this) {
                if (complete) {
                    return false;
                }
                result = value;
                exception = e;
                complete = true;
                // The list is copied before the lock is released, so the callbacks run without
                // holding the monitor.
                run = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable r : run) {
                r.run();
            }
            return true;
        }

        /**
         * While the task is incomplete, r is queued under the lock; otherwise it runs on the
         * caller's thread, so a race with tryFinish cannot drop it.
         */
        final void whenDone(Runnable r) {
            synchronized (this) {
                if (!complete) {
                    pending.add(r);
                    return;
                }
            }
            r.run();
        }

        // On success, next runs on executor with the result; a failure is passed on.
        public final Task onSuccessTask(Executor executor, CompositeTask next) {
            CompletionSource out = new CompletionSource();
            whenDone(() -> {
                if (exception != null) {
                    out.task.setException(exception);
                } else {
                    executor.execute(() -> out.follow(next.then(result)));
                }
            });
            return out.task;
        }

        public final void addListener(TaskListener listener) {
            // Each call creates a Handler, so the listener always runs on the main looper and
            // never on the completing thread.
            whenDone(() -> new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this)));
        }

        @Override
        public final void addOnCompleteListener(Executor executor, ResultDispatch listener) {
            whenDone(() -> executor.execute(() -> listener.onComplete(this)));
        }

        @Override
        public final synchronized boolean isSuccessful() {
            return complete && exception == null;
        }

        @Override
        public final synchronized Object getResult() {
            return result;
        }

        @Override
        public final synchronized Exception getException() {
            return exception;
        }
    }
}
