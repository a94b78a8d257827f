/*
 * Immutable request body pairing a device id with a host.
 */
package com;

public final class RegisterRequest {
    public final String deviceId;
    public final String host;

    public RegisterRequest(String deviceId, String host) {
        this.deviceId = deviceId;
        this.host = host;
    }
}
