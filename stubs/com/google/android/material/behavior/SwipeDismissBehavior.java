// Stand-in for material SwipeDismissBehavior: only the swipe settings and the dismiss listener the app uses.
package com.google.android.material.behavior;

import android.view.View;
import com.TaggedHolder;

public class SwipeDismissBehavior {
    public float alphaStartSwipeDistance;
    public float alphaEndSwipeDistance;
    public int swipeDirection = 2;
    public TaggedHolder listener;

    /** Whether the view may be swiped away. */
    public boolean canSwipeDismissView(View view) { return true; }
}
