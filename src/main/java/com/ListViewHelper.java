/*
 * Static wrappers for checking whether a ListView can scroll and for scrolling it by an offset.
 */
package com;

import android.widget.ListView;

public abstract class ListViewHelper {
    public static boolean canScrollDirection(ListView listView, int direction) {
        return listView.canScrollList(direction);
    }

    public static void scrollByOffset(ListView listView, int offset) {
        listView.scrollListBy(offset);
    }
}
