package com;

import java.util.function.Function;

// Sort key of an AppEntry: its label, ignoring case.
public final class AppLabelKey implements Function<Object, String> {
    public final int type;

    public AppLabelKey(int type) {
        this.type = type;
    }

    @Override
    public final String apply(Object entry) {
        return ((AppEntry) entry).label.toLowerCase();
    }
}
