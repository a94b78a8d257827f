/*
 * An interface that declares no methods for implementers to provide.
 */
package com;

public interface LifecycleObserverBase {
}
