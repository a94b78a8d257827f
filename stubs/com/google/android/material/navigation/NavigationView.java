// Stand-in for material NavigationView: a drawer panel holding a scrolling menu view with a header container at its top.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.InsetsFrameLayout;
import com.NavigationHeaderHolder;

public class NavigationView extends InsetsFrameLayout {
    public final NavigationHeaderHolder z = new NavigationHeaderHolder();

    public NavigationView(Context context) { this(context, null); }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(0xFFFFFFFF);
        setClickable(true);
        z.layoutInflater = LayoutInflater.from(context);
        ScrollView menuView = new ScrollView(context);
        z.headerContainer = new LinearLayout(context);
        z.headerContainer.setOrientation(LinearLayout.VERTICAL);
        menuView.addView(z.headerContainer, new LayoutParams(-1, -2));
        z.menuView = menuView;
        addView(menuView, new LayoutParams(-1, -1));
    }
}
