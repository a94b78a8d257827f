package com;

import android.animation.ValueAnimator;

// Applies a slide animation's value as the bar's downward offset.
public final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomBar bar;

    public SlideUpdateListener(BottomBar bar) { this.bar = bar; }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        bar.view.setTranslationY((Integer) animator.getAnimatedValue());
    }
}
