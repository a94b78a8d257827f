package com;

import android.view.KeyEvent;
import android.view.View;

public final class KeyEventHelper {
    /** No unhandled-key listeners are registered on the decor view, so it never takes the key first. */
    public static boolean dispatchBeforeHierarchy(View decorView, KeyEvent keyEvent) {
        return false;
    }

    public static boolean dispatchKeyEvent(KeyEventHost host, View decorView, Object fallback, KeyEvent keyEvent) {
        return host != null && host.superDispatchKeyEvent(keyEvent);
    }
}
