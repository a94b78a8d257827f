package com;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

// Ends a bar's hide animation (kind 0 fade, 1 slide) by removing the bar.
public final class BarAnimatorListener extends AnimatorListenerAdapter {
    public final BottomBar bar;
    public final int event;
    public final int kind;

    public BarAnimatorListener(BottomBar bar, int event, int kind) {
        this.bar = bar;
        this.event = event;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) { bar.onViewHidden(); }
}
