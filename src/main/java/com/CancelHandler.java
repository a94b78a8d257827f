package com;

// Run when a job completes, with its failure (null when it completed normally).
public abstract class CancelHandler {
    public abstract Object invoke(Object throwable);

    public abstract void onCancellation(Throwable cause);
}
