// Stand-in for material BottomSheetBehavior: keeps the sheet state and its callback list.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3, STATE_COLLAPSED = 4, STATE_HIDDEN = 5;
    public final ArrayList callbacks = new ArrayList();
    public int state = STATE_COLLAPSED;

    public void setState(int state) { this.state = state; }
}
