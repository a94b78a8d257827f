/*
 * Keeps a list of listeners with no repeats and passes each install status to all of them, in the
 * order they registered.
 */
package com;

import java.util.ArrayList;

/** Holds the listeners told about install state changes of an update. */
public final class SettingsClient {
    public final ArrayList<UpdateStateListener> listeners = new ArrayList<>();

    public final void register(UpdateStateListener listener) {
        // Null and already registered listeners are ignored, so each listener is told at most once
        // per status.
        if (listener != null && !this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public final void onStateUpdate(int installStatus) {
        // Loops over a copy, so a listener that registers another during the callback does not
        // cause a ConcurrentModificationException.
        for (UpdateStateListener listener : new ArrayList<>(this.listeners)) {
            listener.onStateUpdate(installStatus);
        }
    }
}
