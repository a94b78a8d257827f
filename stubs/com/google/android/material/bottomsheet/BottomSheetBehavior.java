// Stand-in for material BottomSheetBehavior: keeps the sheet state and its callback list o0.
package com.google.android.material.bottomsheet;

import java.util.ArrayList;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3, STATE_COLLAPSED = 4, STATE_HIDDEN = 5;
    public final ArrayList o0 = new ArrayList();
    public int state = STATE_COLLAPSED;

    public void setState(int state) { this.state = state; }
}
