// Stand-in for the store's in-app update service (a host): answers that no update is available.
package com;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Stand-in for the store's in-app update service (a host): it runs requests on its own thread and
 * answers that no update is available and none is downloaded.
 */
public final class UpdateStore {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public Handler handler;

    public final synchronized Handler handler() {
        if (this.handler == null) {
            HandlerThread thread = new HandlerThread("UpdateService");
            thread.start();
            this.handler = new Handler(thread.getLooper());
        }
        return this.handler;
    }

    /** Availability and install status of the named package: {availability, installStatus}. */
    public final int[] requestUpdateInfo(String packageName) {
        return new int[]{UPDATE_NOT_AVAILABLE, 0};
    }

    public final boolean completeUpdate(String packageName) {
        return false;
    }
}
