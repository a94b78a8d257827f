package com;

import android.view.View;
import android.view.Window;

// Keeps a bottom sheet's content clear of the status bar: the sheet view, the insets it got and its window.
public final class EdgeToEdgeCallback {
    public final View view;
    public final WindowInsetsData insets;
    public Window window;

    public EdgeToEdgeCallback(View view, WindowInsetsData insets) {
        this.view = view;
        this.insets = insets;
    }

    public final void setWindow(Window window) {
        this.window = window;
    }
}
