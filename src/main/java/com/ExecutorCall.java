package com;

import java.util.concurrent.Executor;

// Hands the answer of its call on to the handler through the executor (the main thread).
public final class ExecutorCall implements RemoteCall {
    public final Executor executor;
    public final RemoteCall delegate;
    public CallbackHandler handler;

    public ExecutorCall(Executor executor, RemoteCall delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public final void enqueue(CallbackHandler handler) {
        this.handler = handler;
        delegate.enqueue(new CallTask(delegate, 1, this));
    }

    @Override
    public final void cancel() {
        delegate.cancel();
    }
}
