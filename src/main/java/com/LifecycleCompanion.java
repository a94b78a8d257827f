package com;

// The companion of LifecycleEvent (holds no state).
public final class LifecycleCompanion {
}
