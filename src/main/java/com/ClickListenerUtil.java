/*
 * Static helper that reports whether a view has a click listener attached.
 */
package com;

import android.view.View;

public abstract class ClickListenerUtil {
    public static boolean hasClickListeners(View view) {
        return view.hasOnClickListeners();
    }
}
