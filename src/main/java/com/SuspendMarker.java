package com;

// Returned by a suspending call that has not finished yet.
public enum SuspendMarker {
    COROUTINE_SUSPENDED
}
