/*
 * An enqueueable, cancellable call; by default onComplete just calls enqueue.
 */
package com;

public interface RemoteCall {
    void enqueue(CallbackHandler handler);

    void cancel();

    default void onComplete(CallbackHandler handler) {
        enqueue(handler);
    }
}
