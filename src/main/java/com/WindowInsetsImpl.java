/*
 * Holds nullable platform insets and turns them into InsetValues or a consumed copy; both methods
 * check for null first.
 */
package com;

import android.view.WindowInsets;

// The platform insets behind a WindowInsetsData (null: none).
public final class WindowInsetsImpl {
    public final WindowInsets insets;

    public WindowInsetsImpl(WindowInsets insets) {
        this.insets = insets;
    }

    public final InsetValues getSystemInsets() {
        return insets == null ? InsetValues.NONE : new InsetValues(insets.getSystemWindowInsetLeft(),
                insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }

    public final WindowInsetsData consumeSystemInsets() {
        // Null stays null, giving an empty wrapper rather than an exception.
        return new WindowInsetsData(insets == null ? null : insets.consumeSystemWindowInsets());
    }
}
