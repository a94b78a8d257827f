/*
 * Single-method interface returning a boolean decision for a given View.
 */
package com;

import android.view.View;

public interface ViewCommand {
    boolean dismissOnSwipe(View view);
}
