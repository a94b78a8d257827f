package com;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// The view of a BottomBar; starts a show that waited for its first layout.
public class BarLayout extends FrameLayout {
    public BottomBar bar;
    public boolean addingToTarget;
    public int animationMode;

    public BarLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    public final int getAnimationMode() { return animationMode; }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (bar != null && bar.pendingShow) bar.startShow();
    }
}
