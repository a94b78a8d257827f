package com;

import android.view.View;

// Pads a view by the insets it was given, on top of its own padding.
public final class InsetsPaddingHost {
    public final View view;
    private final int baseLeft, baseTop, baseRight;
    public int insetLeft, insetTop, insetRight;

    public InsetsPaddingHost(View view) {
        this.view = view;
        this.baseLeft = view.getPaddingLeft();
        this.baseTop = view.getPaddingTop();
        this.baseRight = view.getPaddingRight();
    }

    public final void applyInsets() {
        view.setPadding(baseLeft + insetLeft, baseTop + insetTop, baseRight + insetRight, view.getPaddingBottom());
    }
}
