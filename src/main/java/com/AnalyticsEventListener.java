/*
 * Receiver of app analytics events, each described by a Bundle of parameters.
 */
package com;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void logAppEvent(Bundle params);
}
