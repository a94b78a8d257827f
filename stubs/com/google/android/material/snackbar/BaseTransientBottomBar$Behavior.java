// Stand-in for material BaseTransientBottomBar.Behavior: a swipe-dismiss behaviour whose delegate A carries the bar manager callback.
package com.google.android.material.snackbar;

import com.SwipeDelegate;
import com.google.android.material.behavior.SwipeDismissBehavior;

public class BaseTransientBottomBar$Behavior extends SwipeDismissBehavior {
    public final SwipeDelegate A = new SwipeDelegate(this);

    @Override
    public boolean w(android.view.View view) { return view instanceof com.BarLayout; }
}
