package com;

import android.view.View;

// Layout-state helpers for views.
public final class ViewLayoutApi {
    private ViewLayoutApi() {}

    public static boolean isLaidOut(View view) { return view.isLaidOut(); }
}
