/*
 * Lets a future be completed from outside and runs cancel listeners exactly once. State is guarded
 * by this object's monitor, and listeners never run while that lock is held.
 */
package com;

import java.util.ArrayList;

// Completes a CompleterFuture; cancel() runs the cancel listeners, at once for ones added later.
public final class FutureCompleter {
    public CompleterFuture future;
    private final ArrayList<Runnable> cancelListeners = new ArrayList<>();
    private boolean cancelled;

    public final void addCancelListener(Runnable listener) {
        synchronized (this) {
            // Listeners added before cancel are queued. A listener added after cancel runs at once
            // on the caller's thread.
            if (!cancelled) {
                cancelListeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    public final void cancel() {
        ArrayList<Runnable> listeners;
        synchronized (this) {
            cancelled = true;
            // The listeners are copied and cleared under the lock, then run outside it. Each one
            // runs at most once, and a listener can call back into this object without
            // deadlocking.
            listeners = new ArrayList<>(cancelListeners);
            cancelListeners.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
