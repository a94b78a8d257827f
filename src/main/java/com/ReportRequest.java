/*
 * Immutable request body carrying a device id, a server and a free-text message.
 */
package com;

public final class ReportRequest {
    public final String deviceId;
    public final String server;
    public final String message;

    public ReportRequest(String deviceId, String server, String message) {
        this.deviceId = deviceId;
        this.server = server;
        this.message = message;
    }
}
