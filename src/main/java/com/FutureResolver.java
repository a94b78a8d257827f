package com;

/**
 * Takes a FutureCompleter, which can finish a future and run its cancel listeners, and returns an
 * Object.
 */
public interface FutureResolver {
    Object awaitTask(FutureCompleter completer);
}
