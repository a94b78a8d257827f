/*
 * Exposes a task's success flag, result or exception, and registers listeners to run on a chosen
 * executor.
 */
package com;

import java.util.concurrent.Executor;

public interface CallableResult {
    boolean isSuccessful();

    Object getResult();

    Exception getException();

    void addOnCompleteListener(Executor executor, ResultDispatch listener);
}
