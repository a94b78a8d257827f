/*
 * Both callbacks end either with the registration stored or with one retry scheduled through
 * retryConnectionRequest with 5000.
 */
package com;

import com.selbenia.services.AndroidCmdService;

// registerClient's answer: the registration is stored with the servers; otherwise it retries
// while connectAttempts lasts.
public final class ConfigCallback implements CallbackHandler {
    public final AndroidCmdService service;

    public ConfigCallback(AndroidCmdService service) {
        this.service = service;
    }

    @Override
    public final void onSuccess(RemoteCall call, CallResponse response) {
        if (response.isSuccessful() && response.body != null) {
            RegisterResponse answer = (RegisterResponse) response.body;
            // A missing or empty deviceId counts as a failure, even when the response reports
            // success.
            if (answer.deviceId != null && !answer.deviceId.isEmpty()) {
                // Both ids go in one apply; with SharedPreferences, a null userId removes that
                // key.
                service.settings.prefs.edit()
                        .putString(AppConstants.KEY_REGISTERED, answer.deviceId)
                        .putString(AppConstants.KEY_USER_ID, answer.userId).apply();
                ApiCallback.storeServers(service, response);
                return;
            }
        }
        // Reached for an unsuccessful response, a null body or a blank deviceId.
        AndroidCmdService.retryConnectionRequest(service, 5000);
    }

    @Override
    public final void onFailure(RemoteCall call, Throwable th) {
        // Transport failures retry the same way as bad answers.
        AndroidCmdService.retryConnectionRequest(service, 5000);
    }
}
