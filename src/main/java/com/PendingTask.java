/*
 * Holds an optional Future and cancels it, interrupting it if it is running.
 */
package com;

import java.util.concurrent.Future;

public final class PendingTask {
    public Future future;

    public final void cancel() {
        if (this.future != null) {
            this.future.cancel(true);
        }
    }
}
