/*
 * A BaseEvent subtype that adds no fields, so only its class tells it apart from other events.
 */
package com;

public final class LoadServersFailEvent extends BaseEvent {
}
