// Stand-in for material NavigationView: a drawer panel holding a scrolling menu view with a header container at its top.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.InsetsFrameLayout;
import com.NavigationHeaderHolder;

/**
 * This shows no menu items and ignores app:menu and app:headerLayout, which the library inflates.
 */
public class NavigationView extends InsetsFrameLayout {
    public final NavigationHeaderHolder presenter = new NavigationHeaderHolder();

    public NavigationView(Context context) { this(context, null); }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(0xFFFFFFFF);
        setClickable(true);
        presenter.layoutInflater = LayoutInflater.from(context);
        ScrollView menuView = new ScrollView(context);
        presenter.headerContainer = new LinearLayout(context);
        presenter.headerContainer.setOrientation(LinearLayout.VERTICAL);
        menuView.addView(presenter.headerContainer, new LayoutParams(-1, -2));
        presenter.menuView = menuView;
        addView(menuView, new LayoutParams(-1, -1));
    }
}
