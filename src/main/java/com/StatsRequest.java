/*
 * Holds the tx and rx counts together with a device id and a session id, all fixed at
 * construction.
 */
package com;

public final class StatsRequest {
    public final long tx;
    public final long rx;
    public final String deviceId;
    public final String sessionId;

    public StatsRequest(long tx, long rx, String deviceId, String sessionId) {
        this.tx = tx;
        this.rx = rx;
        this.deviceId = deviceId;
        this.sessionId = sessionId;
    }
}
