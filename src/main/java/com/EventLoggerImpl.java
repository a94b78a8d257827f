package com;

import android.os.Bundle;

// Hands events on to an EventLogger; origin stands in its app-id place.
public final class EventLoggerImpl {
    public final EventLogger logger;

    public EventLoggerImpl(EventLogger logger) {
        this.logger = logger;
    }

    public final void logEvent(String origin, String name, Bundle params) {
        logger.logEvent(origin, name, params);
    }
}
