package com;

import java.util.concurrent.Executor;

/** A task's outcome: a result or an exception, handed to success listeners once complete. Later outcomes are ignored. */
public final class UpdateInfo {
    public final CompletionSource.Task task = new CompletionSource.Task();

    public final UpdateInfo addOnSuccessListener(Executor executor, UpdateSuccessListener listener) {
        this.task.whenDone(() -> {
            if (this.task.exception == null) {
                executor.execute(() -> listener.onSuccess(this.task.result));
            }
        });
        return this;
    }

    public final void setResult(Object value) {
        this.task.tryFinish(value, null);
    }

    public final void setException(Exception e) {
        this.task.tryFinish(null, e);
    }
}
