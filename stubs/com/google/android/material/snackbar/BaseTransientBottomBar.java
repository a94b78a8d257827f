// Stand-in for material BaseTransientBottomBar: only its Behavior, a swipe-dismiss behaviour whose delegate carries the bar manager callback.
package com.google.android.material.snackbar;

import com.SwipeDelegate;
import com.google.android.material.behavior.SwipeDismissBehavior;

public class BaseTransientBottomBar {
    public static class Behavior extends SwipeDismissBehavior {
        public final SwipeDelegate delegate = new SwipeDelegate(this);

        @Override
        public boolean canSwipeDismissView(android.view.View view) { return view instanceof com.BarLayout; }
    }
}
