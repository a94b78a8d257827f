/*
 * Forwards a finished CallableResult to whatever target holds, chosen by kind: a CompletionSource
 * or a CountDownLatch; other kinds do nothing.
 */
package com;

// Kind 1 hands a finished result on to its CompletionSource.
public final class ResultDispatch {
    public final int kind;
    public final Object target;

    public ResultDispatch(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onComplete(CallableResult result) {
        switch (kind) {
            case 1: {
                CompletionSource source = (CompletionSource) target;
                // A success passes its value to setResult; a failure sets the exception directly
                // on the source's task.
                if (result.isSuccessful()) {
                    source.setResult(result.getResult());
                } else {
                    source.task.setException(result.getException());
                }
                break;
            }
            case 2:
                // TaskWaiter: the task is done.
                ((java.util.concurrent.CountDownLatch) target).countDown();
                break;
            default:
                break;
        }
    }
}
