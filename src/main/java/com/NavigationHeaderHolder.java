package com;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

// The navigation drawer's presenter: the inflater, the header container the app inflates into and the menu view holding it.
public final class NavigationHeaderHolder {
    public LayoutInflater layoutInflater;
    public LinearLayout headerContainer;
    public View menuView;
    public int topInset;

    // With no header the menu itself starts below the top inset; a header takes the inset instead.
    public final void updateTopPadding() {
        int top = headerContainer.getChildCount() == 0 ? topInset : 0;
        menuView.setPadding(0, top, 0, menuView.getPaddingBottom());
    }
}
