package com;

import com.google.android.material.behavior.SwipeDismissBehavior;

// Sets a bar's swipe-dismiss behaviour up (alpha from 10% to 60% of the swipe, either direction) and keeps the manager callback.
public final class SwipeDelegate {
    public Object callback;

    public SwipeDelegate(SwipeDismissBehavior behavior) { new MultiAdapter(behavior); }
}
