package com;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// A FrameLayout that keeps the system insets it was given and may draw a foreground into them.
public class InsetsFrameLayout extends FrameLayout {
    public Rect insetRect;
    public Drawable insetForeground;

    public InsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(true);
    }
}
