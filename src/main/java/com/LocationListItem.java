package com;

import java.util.ArrayList;

/** A row of the locations list: 1003 a group header, 1004 a location, 0 a blank padding row. */
public final class LocationListItem {
    public final int viewType;
    public final FlagInfo info;
    public final String text;
    public boolean expanded;
    public final ArrayList<LocationListItem> children = new ArrayList<>();

    public LocationListItem(int viewType, FlagInfo info) {
        this.viewType = viewType;
        this.info = info;
        this.text = viewType == 1003 ? info.name : info.label;
    }

    public LocationListItem(String text) {
        this.viewType = 0;
        this.info = null;
        this.text = text;
    }
}
