/*
 * Callback that is handed an update's install status as an int.
 */
package com;

public interface UpdateStateListener {
    void onStateUpdate(int installStatus);
}
