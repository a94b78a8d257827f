package com;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

// Takes logged events on its scheduler (the main thread) and keeps them, as {appId, name, params}.
public final class MeasurementService {
    public final MeasurementHost host;
    public final ArrayList<Object[]> events = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public MeasurementService(MeasurementHost host) {
        this.host = host;
    }

    public final Handler scheduler() {
        return handler;
    }

    public final void logEvent(String appId, String name, Bundle params) {
        events.add(new Object[]{appId, name, params});
        if (host != null) {
            host.getLogger().verbose.log(name, "Logging event");
        }
    }
}
