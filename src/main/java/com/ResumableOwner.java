package com;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

// A job's completion: its state (a FinishingState while its children finish, then the final value or a FailedState)
// and the handlers run once it has completed.
public class ResumableOwner {
    public volatile Object state;
    public boolean completed;
    public final List<CancelHandler> handlers = new ArrayList<>();

    public final Object currentState() {
        return state;
    }

    public final Throwable cancellationCause() {
        Object current = state;
        Throwable cause = current instanceof FinishingState ? ((FinishingState) current).rootCause()
                : current instanceof FailedState ? ((FailedState) current).cause : null;
        return cause != null ? cause : new CancellationException("Job was cancelled");
    }

    public static ParentJob nextChild(ParentJob child) {
        return child == null ? null : child.next;
    }

    // Waits for the first child from this one on that is still running: its completion goes on with the next one.
    public final boolean tryWaitForChild(FinishingState finishing, ParentJob child, Object value) {
        for (; child != null; child = child.next) {
            if (child.job.invokeOnCompletion(new CancelResumeHandler(this, finishing, child, value))) {
                return true;
            }
        }
        return false;
    }

    public final synchronized Object finalizeFinishingState(FinishingState finishing, Object value) {
        Throwable cause = finishing.rootCause();
        this.state = cause != null ? new FailedState(cause) : value;
        this.completed = true;
        return this.state;
    }

    public void afterCompletion(Object finalState) {
        Throwable cause = finalState instanceof FailedState ? ((FailedState) finalState).cause : null;
        List<CancelHandler> run;
        synchronized (this) {
            run = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (CancelHandler handler : run) {
            handler.invoke(cause);
        }
    }

    // A running job keeps the handler (true); a completed one takes none (false).
    public final synchronized boolean invokeOnCompletion(CancelHandler handler) {
        if (completed) {
            return false;
        }
        handlers.add(handler);
        return true;
    }
}
