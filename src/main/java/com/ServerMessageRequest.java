/*
 * Request body naming one server by its id.
 */
package com;

public final class ServerMessageRequest {
    public final String serverId;

    public ServerMessageRequest(String serverId) {
        this.serverId = serverId;
    }
}
