/*
 * Takes an event name and its data bundle to be sent as a timed event.
 */
package com;

import android.os.Bundle;

public interface EventReceiver {
    void sendTimedEvent(Bundle bundle, String name);
}
