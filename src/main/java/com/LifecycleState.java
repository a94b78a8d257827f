package com;

// The states a lifecycle passes through, in order; events move it to getTargetState().
public enum LifecycleState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
