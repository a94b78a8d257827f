package com;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/** A task's outcome: a result or an exception, handed to success listeners once complete. */
public final class UpdateInfo {
    public boolean complete;
    public Object result;
    public Exception exception;
    public final ArrayList<Object[]> successListeners = new ArrayList<>();

    public final synchronized UpdateInfo addOnSuccessListener(Executor executor, UpdateSuccessListener listener) {
        if (!this.complete) {
            this.successListeners.add(new Object[]{executor, listener});
        } else if (this.exception == null) {
            notify(executor, listener);
        }
        return this;
    }

    private void notify(Executor executor, final UpdateSuccessListener listener) {
        final Object value = this.result;
        executor.execute(() -> listener.onSuccess(value));
    }

    public final void setResult(Object value) {
        ArrayList<Object[]> listeners;
        synchronized (this) {
            if (this.complete) {
                return;
            }
            this.complete = true;
            this.result = value;
            listeners = new ArrayList<>(this.successListeners);
            this.successListeners.clear();
        }
        for (Object[] entry : listeners) {
            notify((Executor) entry[0], (UpdateSuccessListener) entry[1]);
        }
    }

    public final synchronized void setException(Exception e) {
        if (!this.complete) {
            this.complete = true;
            this.exception = e;
            this.successListeners.clear();
        }
    }
}
