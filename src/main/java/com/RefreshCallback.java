/*
 * Answers the service's config refresh: a success stores the returned servers, and either outcome
 * then calls retryPendingConfig with the same 5000 argument.
 */
package com;

import com.selbenia.services.AndroidCmdService;

// refreshConfig's answer: stores the servers; retryPendingConfig acts while no server address is stored.
public final class RefreshCallback implements CallbackHandler {
    public final AndroidCmdService service;

    public RefreshCallback(AndroidCmdService service) {
        this.service = service;
    }

    @Override
    public final void onSuccess(RemoteCall call, CallResponse response) {
        // Storing comes first, so the retry call runs only after the servers are saved.
        ApiCallback.storeServers(service, response);
        AndroidCmdService.retryPendingConfig(service, 5000);
    }

    @Override
    public final void onFailure(RemoteCall call, Throwable th) {
        AndroidCmdService.retryPendingConfig(service, 5000);
    }
}
