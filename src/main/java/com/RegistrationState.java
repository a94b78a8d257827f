/*
 * The states a registration moves through: ongoing, unregistered, registered or failed.
 */
package com;

public enum RegistrationState {
    ONGOING,
    UNREGISTERED,
    REGISTERED,
    REGISTER_ERROR
}
