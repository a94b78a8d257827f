/*
 * Wraps possibly null platform insets in a WindowInsetsImpl and reads each side from its system
 * insets, so null insets read as InsetValues.NONE. Equality and hashing follow the wrapped
 * WindowInsets only.
 */
package com;

import android.view.WindowInsets;

import java.util.Objects;

// Window insets as the views read them: the system insets by side.
public final class WindowInsetsData {
    public final WindowInsetsImpl impl;

    public WindowInsetsData(WindowInsets insets) {
        this.impl = new WindowInsetsImpl(insets);
    }

    public final int getLeft() {
        return impl.getSystemInsets().left();
    }

    public final int getTop() {
        return impl.getSystemInsets().top();
    }

    public final int getRight() {
        return impl.getSystemInsets().right();
    }

    public final int getBottom() {
        return impl.getSystemInsets().bottom();
    }

    /**
     * May return null; ViewSupport.dispatchInsets checks for that before dispatching.
     */
    public final WindowInsets toWindowInsets() {
        return impl.insets;
    }

    @Override
    public final boolean equals(Object o) {
        // Two wrappers around null insets are equal, since Objects.equals treats two nulls as
        // equal and both hash to 0.
        return o instanceof WindowInsetsData && Objects.equals(impl.insets, ((WindowInsetsData) o).impl.insets);
    }

    @Override
    public final int hashCode() {
        return Objects.hashCode(impl.insets);
    }
}
