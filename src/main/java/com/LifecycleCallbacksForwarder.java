/*
 * Connects an activity to its LifecycleStateRegistry. On API 29 and above, attach registers a
 * forwarder on the activity, and it records ON_CREATE at once on every version. The forwarder then
 * turns each start, resume, pause, stop and destroy callback into the matching event.
 */
package com;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Feeds an activity's lifecycle callbacks into its BaseActivity.stateRegistry. */
public final class LifecycleCallbacksForwarder implements Application.ActivityLifecycleCallbacks {
    public final LifecycleStateRegistry registry;

    public LifecycleCallbacksForwarder(LifecycleStateRegistry registry) {
        this.registry = registry;
    }

    public static void attach(BaseActivity activity) {
        // Activity.registerActivityLifecycleCallbacks exists only from API 29. On older versions,
        // the registry receives ON_CREATE and nothing more through this class.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            activity.registerActivityLifecycleCallbacks(new LifecycleCallbacksForwarder(activity.stateRegistry));
        }
        // ON_CREATE is sent here directly, and handleEvent throws unless it is called on the main
        // thread.
        activity.stateRegistry.handleEvent(LifecycleEvent.ON_CREATE);
    }

    /**
     * Left empty, because ON_CREATE reaches the registry from attach instead.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.registry.handleEvent(LifecycleEvent.ON_START);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.registry.handleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.registry.handleEvent(LifecycleEvent.ON_PAUSE);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        this.registry.handleEvent(LifecycleEvent.ON_STOP);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Destroy is the last event forwarded, and the registry keeps it as its final lastEvent.
        this.registry.handleEvent(LifecycleEvent.ON_DESTROY);
    }
}
