package com;

import android.view.View;

// Elevation helpers for views.
public final class ViewElevation {
    private ViewElevation() {}

    public static float getZ(View view) { return view.getZ(); }
}
