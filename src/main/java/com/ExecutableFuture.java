/*
 * A Future that also accepts a Runnable paired with an Executor.
 */
package com;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutableFuture extends Future {
    void execute(Runnable runnable, Executor executor);
}
