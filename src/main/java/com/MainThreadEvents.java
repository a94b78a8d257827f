package com;

import android.os.Handler;
import android.os.Looper;

// Posts an event to the bus on the main thread.
public final class MainThreadEvents {
    public static void post(Object event) {
        new Handler(Looper.getMainLooper()).post(() -> EventBusHolder.bus.post(event));
    }
}
