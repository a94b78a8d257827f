/*
 * Turns a flat list of FlagInfo into grouped list rows and hands them to listAdapter. Names are
 * kept in the order they are first seen. Each name gets a 1003 row built from its first entry,
 * followed by a 1004 row for every entry that has that name.
 */
package com;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public final class LocationsViewModel {
    public final Application application;
    public final LocationsListAdapter listAdapter = new LocationsListAdapter();
    public final LoadingState loading = new LoadingState();

    public LocationsViewModel(Application application) {
        this.application = application;
    }

    /** Shows every location, one header per name followed by its locations. */
    public final void setItems(List list) {
        ArrayList<String> names = new ArrayList<>();
        ArrayList<LocationListItem> rows = new ArrayList<>();
        for (Object o : list) {
            // Every element must be a FlagInfo, or the cast throws ClassCastException.
            FlagInfo info = (FlagInfo) o;
            // Both the contains check and the inner loop scan the whole input, so the cost grows
            // with the square of its size. For example, names A, B, A give: A header, A first, A
            // third, B header, B second.
            if (!names.contains(info.name)) {
                names.add(info.name);
                rows.add(new LocationListItem(1003, info));
                for (Object other : list) {
                    if (info.name.equals(((FlagInfo) other).name)) {
                        rows.add(new LocationListItem(1004, (FlagInfo) other));
                    }
                }
            }
        }
        this.listAdapter.itemCount = rows.size();
        this.listAdapter.submitItems(rows);
    }
}
