/*
 * Static pass-throughs to View's inset request, system-window fitting and layout-direction calls;
 * the private constructor prevents instances.
 */
package com;

import android.view.View;

// Window-inset helpers for views.
public final class ViewSupportApi {
    private ViewSupportApi() {}

    public static void requestInsets(View view) { view.requestApplyInsets(); }

    public static boolean fitsSystemWindows(View view) { return view.getFitsSystemWindows(); }

    /**
     * Returns the resolved direction, LAYOUT_DIRECTION_LTR or LAYOUT_DIRECTION_RTL.
     */
    public static int getLayoutDirection(View view) { return view.getLayoutDirection(); }
}
