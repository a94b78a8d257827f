/*
 * Accepts intents to handle; serviceId is an interface constant, so it is static and fixed at 0.
 */
package com;

import android.content.Intent;

public interface IntentDispatcher {
    int serviceId = 0;

    void handleIntent(Intent intent);
}
