/*
 * Wraps a result that is already known in a task that is already complete.
 */
package com;

public final class LoopUtils {
    public static CompletionSource.Task immediate(Object result) {
        CompletionSource source = new CompletionSource();
        source.setResult(result);
        return source.task;
    }
}
