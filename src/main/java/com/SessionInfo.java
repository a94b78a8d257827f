/*
 * Carries a session id, fixed once at construction.
 */
package com;

public final class SessionInfo {
    public final String sessionId;

    public SessionInfo(String sessionId) {
        this.sessionId = sessionId;
    }
}
