/*
 * Checks the calling thread in handleEvent before storing the event. moveToCreated sets ON_CREATE
 * without that check. lastEvent stays null until one of the two runs.
 */
package com;

/** Tracks the lifecycle event an activity last passed through. */
public final class LifecycleStateRegistry {
    public final LifecycleHost owner;
    public LifecycleEvent lastEvent;

    public LifecycleStateRegistry(LifecycleHost owner) {
        this.owner = owner;
    }

    public final void enforceMainThread(String methodName) {
        if (!ThreadUtils.isMainThread()) {
            // Throws IllegalStateException naming the method, so a call from another thread fails
            // before lastEvent changes.
            throw new IllegalStateException("Method " + methodName + " must be called on the main thread");
        }
    }

    public final void handleEvent(LifecycleEvent event) {
        enforceMainThread("handleLifecycleEvent");
        this.lastEvent = event;
    }

    public final void moveToCreated() {
        this.lastEvent = LifecycleEvent.ON_CREATE;
    }
}
