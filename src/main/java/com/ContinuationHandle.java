/*
 * Empty marker interface; cancellable continuations keep one as their delegate.
 */
package com;

public interface ContinuationHandle {
}
