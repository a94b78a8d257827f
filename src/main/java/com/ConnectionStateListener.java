/*
 * Callback that receives a ConnectionState.
 */
package com;

public interface ConnectionStateListener {
    void onStateChanged(ConnectionState state);
}
