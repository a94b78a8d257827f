/*
 * On each animation frame, copies the animator's current value onto the bar view's alpha.
 */
package com;

import android.animation.ValueAnimator;

// Applies a fade animation's value as the bar's alpha.
public final class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomBar bar;
    public final int kind;

    public FadeUpdateListener(BottomBar bar, int kind) {
        this.bar = bar;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values, for example one made with ofFloat. Any other
        // type throws ClassCastException here.
        bar.view.setAlpha((Float) animator.getAnimatedValue());
    }
}
