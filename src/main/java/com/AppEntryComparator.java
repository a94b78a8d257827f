package com;

import java.util.Comparator;

// 5: regular apps before system apps; 6: listed (excluded or allowed) apps first.
public final class AppEntryComparator implements Comparator<Object> {
    public final int type;

    public AppEntryComparator(int type) {
        this.type = type;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        final AppEntry a = (AppEntry) o1;
        final AppEntry b = (AppEntry) o2;
        return this.type == 5 ? Boolean.compare(a.isSystem, b.isSystem) : Boolean.compare(b.isExcluded, a.isExcluded);
    }
}
