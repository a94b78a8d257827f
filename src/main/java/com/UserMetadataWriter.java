/*
 * Tracks two session identifiers in a shared store. Whenever either one changes while both are
 * known, it creates a marker file under the current session, named with the "aqs." prefix and the
 * other id. Both setters lock the store, so the compare, the marker creation and the update happen
 * as one step.
 */
package com;

import android.util.Log;

import java.io.IOException;
import java.util.Objects;

public final class UserMetadataWriter {
    public final SessionStore store;
    public final CoreController core;

    public UserMetadataWriter(CoreController coreClass, SupportHelper helper) {
        this.core = coreClass;
        this.store = new SessionStore(helper);
    }

    /**
     * The id is taken from the passed object, so a null argument throws when its id is read.
     * Marker failures are ignored and the id is still recorded. For example, session "s1" with a
     * new id "x" creates marker "aqs.x" under "s1".
     */
    public final void setUserId(SessionInfo instance) {
        Objects.toString(instance);
        Log.isLoggable("FirebaseCrashlytics", 3);
        SessionStore sessionStore = this.store;
        String str = instance.sessionId;
        synchronized (sessionStore) {
            if (!Objects.equals(sessionStore.aqsSessionId, str)) {
                SupportHelper files = sessionStore.files;
                String sessionId = sessionStore.sessionId;
                if (sessionId != null && str != null) {
                    try {
                        files.sessionFile(sessionId, "aqs.".concat(str)).createNewFile();
                    } catch (IOException e) {
                    }
                }
                sessionStore.aqsSessionId = str;
            }
        }
    }

    /**
     * Mirrors the setter above: a new session id with a known other id gets the marker under the
     * new session. Setting the same value again does nothing.
     */
    public final void setSessionId(String sessionId) {
        SessionStore sessionStore = this.store;
        synchronized (sessionStore) {
            if (!Objects.equals(sessionStore.sessionId, sessionId)) {
                SupportHelper files = sessionStore.files;
                String aqsSessionId = sessionStore.aqsSessionId;
                if (sessionId != null && aqsSessionId != null) {
                    try {
                        files.sessionFile(sessionId, "aqs.".concat(aqsSessionId)).createNewFile();
                    } catch (IOException e) {
                    }
                }
                sessionStore.sessionId = sessionId;
            }
        }
    }
}
