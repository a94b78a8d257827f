package com;

// Hands one lifecycle event to the registry, once, whether run directly or from the queue.
public final class LifecycleDispatchTask implements Runnable {
    public final LifecycleStateRegistry registry;
    public final LifecycleEvent event;
    public boolean done;

    public LifecycleDispatchTask(LifecycleStateRegistry registry, LifecycleEvent event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public final void run() {
        if (!done) {
            registry.handleEvent(event);
            done = true;
        }
    }
}
