/*
 * Lets a host pass a key event to its superclass dispatch and report whether the event was
 * handled.
 */
package com;

import android.view.KeyEvent;

public interface KeyEventHost {
    boolean superDispatchKeyEvent(KeyEvent keyEvent);
}
