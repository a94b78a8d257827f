package com;

import java.util.concurrent.CompletableFuture;

// The future of a RemoteCall; cancelling it cancels the call.
public final class CallFuture extends CompletableFuture<Object> {
    public final RemoteCall call;

    public CallFuture(RemoteCall call) {
        this.call = call;
    }

    @Override
    public final boolean cancel(boolean mayInterrupt) {
        call.cancel();
        return super.cancel(mayInterrupt);
    }
}
