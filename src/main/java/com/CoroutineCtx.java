package com;

// The context a coroutine runs in; one that is an UncaughtExceptionHandler handles its own failures.
public interface CoroutineCtx {
}
