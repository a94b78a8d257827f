/*
 * Writes info logs under the tag "AppUpdate" and builds failed update tasks. An UpdateStore is
 * created only when a context is given, so the shared LOG instance has none.
 */
package com;

import android.content.Context;
import android.util.Log;

public final class UpdateManager {
    public static final UpdateManager LOG = new UpdateManager(null);
    public final UpdateStore store;

    public UpdateManager(Context context) {
        this.store = context == null ? null : new UpdateStore();
    }

    public final void info(String format, Object[] args) {
        Log.i("AppUpdate", String.format(format, args));
    }

    /**
     * Returns a task that has already been given an IllegalStateException, so it is never waiting
     * on the service.
     */
    public static UpdateInfo unavailableTask() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setException(new IllegalStateException("The update service is not available."));
        return source.task;
    }
}
