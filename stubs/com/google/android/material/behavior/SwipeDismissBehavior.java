// Stand-in for material SwipeDismissBehavior: only the swipe settings (x start alpha, y end alpha, v direction) and dismiss listener s the app uses.
package com.google.android.material.behavior;

import android.view.View;
import com.TaggedHolder;

public class SwipeDismissBehavior {
    public float x;
    public float y;
    public int v = 2;
    public TaggedHolder s;

    /** Whether the view may be swiped away. */
    public boolean w(View view) { return true; }
}
