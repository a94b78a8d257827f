/*
 * The four states a ConnectionStateListener can be given.
 */
package com;

public enum ConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED, ERROR
}
