/*
 * Callback for a RemoteCall that ends in either a response or a thrown failure.
 */
package com;

public interface CallbackHandler {
    void onSuccess(RemoteCall call, CallResponse response);

    void onFailure(RemoteCall call, Throwable th);
}
