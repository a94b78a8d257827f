package com;

// A continuation that can be cancelled: it resumes delegate in resumeMode; findCause names why a cancelled owner stopped it.
public abstract class CancellableContinuationBase {
    public final int resumeMode;
    public final ContinuationHandle delegate;

    public CancellableContinuationBase(int resumeMode, ContinuationHandle delegate) {
        this.resumeMode = resumeMode;
        this.delegate = delegate;
    }

    public abstract String getName();

    public abstract Throwable findCause(ResumableOwner owner);
}
