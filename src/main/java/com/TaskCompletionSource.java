/*
 * Owns one UpdateInfo task and completes it by passing on a value or an exception.
 */
package com;

public final class TaskCompletionSource {
    public final UpdateInfo task = new UpdateInfo();

    public final void setResult(Object value) {
        this.task.setResult(value);
    }

    public final void setException(Exception e) {
        this.task.setException(e);
    }
}
