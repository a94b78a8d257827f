/*
 * Sends an uncaught exception to the coroutine context when the context is itself an
 * uncaught-exception handler. Otherwise the exception goes to the current thread's handler, on the
 * current thread.
 */
package com;

public final class ExceptionHandlers {
    public static void handleException(CoroutineCtx context, Throwable e) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = context instanceof Thread.UncaughtExceptionHandler
                ? (Thread.UncaughtExceptionHandler) context : thread.getUncaughtExceptionHandler();
        handler.uncaughtException(thread, e);
    }
}
