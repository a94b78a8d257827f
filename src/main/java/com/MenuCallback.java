/*
 * Callbacks from an ActionMenu: selecting an item, which returns a boolean, and a change of swipe
 * state.
 */
package com;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onNavigationItemSelected(ActionMenu menu, MenuItem item);

    void onSwipeStateChanged(ActionMenu menu);
}
