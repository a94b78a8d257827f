/*
 * Cancellation handler that pushes a job's completion forward. On invocation it finds the next
 * child after the stored parent. If such a child exists and the owner agrees to wait for it,
 * nothing more happens. Otherwise the stored proposed state and value are finalized and passed to
 * the owner's afterCompletion.
 */
package com;

public final class CancelResumeHandler extends CancelHandler {
    public final ResumableOwner owner;
    public final ParentJob parent;
    public final FinishingState state;
    public final Object value;

    public CancelResumeHandler(ResumableOwner cancellableContinuationImpl, FinishingState proposedState, ParentJob parent, Object value) {
        this.owner = cancellableContinuationImpl;
        this.state = proposedState;
        this.parent = parent;
        this.value = value;
    }

    @Override
    public final Object invoke(Object throwable) {
        // The argument is cast to Throwable, so any other type throws ClassCastException.
        // Unit.INSTANCE is returned as the function result.
        onCancellation((Throwable) throwable);
        return Unit.INSTANCE;
    }

    @Override
    public final void onCancellation(Throwable cause) {
        ParentJob parent = this.parent;
        ResumableOwner continuation = this.owner;
        // getClass() here only raises NullPointerException if owner is null.
        continuation.getClass();
        parent = ResumableOwner.nextChild(parent);
        FinishingState proposedUpdate = this.state;
        Object value = this.value;
        if (parent == null || !continuation.tryWaitForChild(proposedUpdate, parent, value)) {
            continuation.afterCompletion(continuation.finalizeFinishingState(proposedUpdate, value));
        }
    }
}
