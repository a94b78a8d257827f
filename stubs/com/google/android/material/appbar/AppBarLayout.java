// Stand-in for material AppBarLayout: a vertical LinearLayout keeping its last window insets and status-bar foreground.
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import com.WindowInsetsData;

public class AppBarLayout extends LinearLayout {
    public WindowInsetsData lastInsets;
    public Drawable statusBarForeground;

    public AppBarLayout(Context context) { this(context, null); }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final int getTopInset() { return lastInsets != null ? lastInsets.getTop() : 0; }
}
