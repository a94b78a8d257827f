/*
 * Callback that receives a view's window insets and returns the insets to pass on.
 */
package com;

import android.view.View;

public interface InsetsListener {
    WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets);
}
