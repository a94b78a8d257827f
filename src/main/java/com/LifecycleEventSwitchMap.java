/*
 * Maps each lifecycle event's ordinal to a fixed case number from 1 to 7 so that switches can
 * branch on events. Any ordinal not listed stays 0.
 */
package com;

public abstract class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$com$LifecycleEvent;

    static {
        // Sized from the enum as loaded at run time, so every ordinal has a slot.
        int[] ordinals = new int[LifecycleEvent.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves only its slot
        // at 0 instead of failing class setup.
        try {
            ordinals[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LifecycleEvent.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LifecycleEvent.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$LifecycleEvent = ordinals;
    }
}
