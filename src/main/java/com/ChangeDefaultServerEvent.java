/*
 * Event that carries one FlagInfo server, set when it is built.
 */
package com;

public final class ChangeDefaultServerEvent extends BaseEvent {
    public final FlagInfo server;

    public ChangeDefaultServerEvent(FlagInfo server) {
        this.server = server;
    }
}
