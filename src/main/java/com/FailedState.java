package com;

// The final state of a job that failed.
public final class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause) {
        this.cause = cause;
    }
}
