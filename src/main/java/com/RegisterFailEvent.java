/*
 * A BaseEvent with no fields; its class alone tells it apart.
 */
package com;

public final class RegisterFailEvent extends BaseEvent {
}
