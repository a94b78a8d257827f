package com;

// A job that is completing and waits for its children; rootCause is its failure (null when it completes normally).
public final class FinishingState {
    public final Throwable cause;

    public FinishingState(Throwable cause) {
        this.cause = cause;
    }

    public final Throwable rootCause() {
        return cause;
    }
}
