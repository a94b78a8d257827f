package com;

import java.io.IOException;

// Type 3: completes the CallFuture in target with the answer's body, or fails it on an error answer or failure.
public final class TaggedCallback implements CallbackHandler {
    public final Object owner;
    public final int type;
    public final Object target;

    public TaggedCallback(Object owner, int type, Object target) {
        this.owner = owner;
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onSuccess(RemoteCall call, CallResponse response) {
        if (response.isSuccessful()) {
            ((CallFuture) target).complete(response.body);
        } else {
            ((CallFuture) target).completeExceptionally(new IOException("HTTP " + response.raw.code));
        }
    }

    @Override
    public final void onFailure(RemoteCall call, Throwable error) {
        ((CallFuture) target).completeExceptionally(error);
    }
}
