/*
 * Marker interface that adds no members to the lifecycle observer base type.
 */
package com;

public interface ObserverMarker extends LifecycleObserverBase {
}
