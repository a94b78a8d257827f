/*
 * Receives an event by app id, name and parameter bundle for logging.
 */
package com;

import android.os.Bundle;

public interface EventLogger {
    void logEvent(String appId, String name, Bundle params);
}
