/*
 * A cancellable continuation that resumes in mode 1. When asked for a cancellation cause, it
 * reports the watched owner's own failure before the caller's cause.
 */
package com;

public final class AwaitContinuation extends CancellableContinuationBase {
    public final ResumableOwner continuation;

    public AwaitContinuation(ContinuationHandle handle, ResumableOwner job) {
        super(1, handle);
        this.continuation = job;
    }

    @Override
    public final String getName() {
        return "AwaitContinuation";
    }

    @Override
    public final Throwable findCause(ResumableOwner owner) {
        Object state = this.continuation.currentState();
        if (state instanceof FinishingState) {
            Throwable cause = ((FinishingState) state).rootCause();
            if (cause != null) {
                return cause;
            }
        }
        if (state instanceof FailedState) {
            return ((FailedState) state).cause;
        }
        return owner.cancellationCause();
    }
}
