package com;

import android.view.View;
import android.view.WindowInsets;
import java.util.WeakHashMap;

// View helpers shared by the UI parts: the per-view animator map and inset dispatch.
public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewSupport() {}

    public static void offsetHorizontally(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }

    public static void dispatchInsets(View view, WindowInsetsData insets) {
        WindowInsets platform = insets.toWindowInsets();
        if (platform != null) view.dispatchApplyWindowInsets(platform);
    }
}
