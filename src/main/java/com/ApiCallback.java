/*
 * For kind 0, a failed call, a non-2xx status, a missing body or an empty server list all lead to
 * retryConnectionRequest with 5000. For kind 3, any failure becomes a connection error, and a bad
 * status is also reported with its HTTP code.
 */
package com;

import com.selbenia.services.AndroidCmdService;

import java.util.List;

// The service's answers: 0 connectDevice (servers), 1 traffic and 2 report (nothing to do), 3
// device registration in connection mode 1 (a config for the selected server).
public final class ApiCallback implements CallbackHandler {
    public final AndroidCmdService service;
    public final int kind;

    public ApiCallback(AndroidCmdService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    // Stores the device's settings and the servers, and picks one unless the stored address is
    // still among them.
    public static boolean storeServers(AndroidCmdService service, CallResponse response) {
        // A non-2xx answer or a missing body stores nothing, so the settings from the last good
        // answer stay in place.
        if (!response.isSuccessful() || response.body == null) {
            return false;
        }
        RegisterResponse answer = (RegisterResponse) response.body;
        // Settings are saved before the server list is checked, so an answer with no servers still
        // updates them even though it returns false.
        service.settings.prefs.edit()
                .putString(AppConstants.KEY_USER_NAME, answer.userName)
                .putBoolean(AppConstants.KEY_NEED_EMAIL, answer.needEmail)
                .putInt(AppConstants.KEY_CONNECTION_MODE, answer.connectionMode)
                .putBoolean(AppConstants.KEY_STATS_ENABLED, answer.statsEnabled)
                .putString(AppConstants.EXTRA_PROFILE, answer.profile).apply();
        List<FlagInfo> servers = answer.servers;
        if (servers == null || servers.isEmpty()) {
            return false;
        }
        // This is reached only with a non-empty list, so an empty answer leaves the stored servers
        // untouched.
        service.database.serverDao().replaceAll(servers);
        String address = service.settings.getServerAddress();
        // If the stored address matches a returned host, that choice is kept; for example, stored
        // host A among returned hosts B and A returns true without picking.
        for (FlagInfo server : servers) {
            if (server.host != null && server.host.equals(address)) {
                return true;
            }
        }
        AndroidCmdService.pickServer(service, servers);
        return true;
    }

    @Override
    public final void onSuccess(RemoteCall call, CallResponse response) {
        switch (kind) {
            case 0:
                if (!storeServers(service, response)) {
                    AndroidCmdService.retryConnectionRequest(service, 5000);
                }
                return;
            case 3:
                if (response.isSuccessful() && response.body != null) {
                    service.applyConfig(service.settings.getServerAddress(), (String) response.body);
                } else {
                    service.onConnectionError();
                    // raw.code is the HTTP status, so a 404 answer is reported as "register device
                    // 404".
                    service.reportEvent("register device " + response.raw.code);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFailure(RemoteCall call, Throwable th) {
        switch (kind) {
            case 0:
                AndroidCmdService.retryConnectionRequest(service, 5000);
                return;
            case 3:
                service.onConnectionError();
                return;
            default:
                return;
        }
    }
}
