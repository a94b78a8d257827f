/*
 * Captures an event's app id, name and parameters so the event can be logged later. The owner is
 * cast to MultiAdapter, and its value is cast to MeasurementService, which receives the event.
 */
package com;

import android.os.Bundle;

// Type 7: hands an event to the MeasurementService held by the MultiAdapter owner.
public final class EventDispatchTask implements Runnable {
    public final Object owner;
    public final String appId;
    public final String name;
    public final Bundle params;
    public final int type;

    public EventDispatchTask(Object owner, String appId, String name, Bundle params, int type) {
        this.owner = owner;
        this.appId = appId;
        this.name = name;
        this.params = params;
        this.type = type;
    }

    @Override
    public final void run() {
        ((MeasurementService) ((MultiAdapter) owner).value).logEvent(appId, name, params);
    }
}
