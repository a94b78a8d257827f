package com;

import java.util.concurrent.CountDownLatch;

public final class TaskWaiter {
    // Blocks until task is done; returns its result or throws its error.
    public static Object await(CompletionSource.Task task) throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, new ResultDispatch(2, done));
        done.await();
        if (!task.isSuccessful()) throw task.getException();
        return task.getResult();
    }
}
