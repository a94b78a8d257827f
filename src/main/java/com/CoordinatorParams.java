package com;

import android.view.ViewGroup;
import com.google.android.material.behavior.SwipeDismissBehavior;

// Layout params of a child in a coordinating parent: its behaviour and the edge it insets.
public class CoordinatorParams extends ViewGroup.MarginLayoutParams {
    public SwipeDismissBehavior behavior;
    public int insetEdge;

    public CoordinatorParams(int width, int height) { super(width, height); }

    public final void setBehavior(SwipeDismissBehavior behavior) { this.behavior = behavior; }
}
