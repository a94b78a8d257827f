package com;

// The current session id and the app-quality session id, and where session files go.
public final class SessionStore {
    public final SupportHelper files;
    public String sessionId;
    public String aqsSessionId;

    public SessionStore(SupportHelper files) {
        this.files = files;
    }
}
