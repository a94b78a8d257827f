/*
 * Immutable holder of a device id and a user id.
 */
package com;

public final class ConnectRequest {
    public final String deviceId;
    public final String userId;

    public ConnectRequest(String deviceId, String userId) {
        this.deviceId = deviceId;
        this.userId = userId;
    }
}
