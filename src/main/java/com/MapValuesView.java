/*
 * A collection view over the values of a MapHolder. clear() and size() go straight to the holder,
 * and iteration uses the holder's delegate map when it has one.
 */
package com;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Map;

public final class MapValuesView extends AbstractCollection {
    public final MapHolder map;

    public MapValuesView(MapHolder map) {
        super();
        this.map = map;
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final Iterator iterator() {
        MapHolder mh = this.map;
        Map delegate = mh.delegate();
        // With no delegate map, values are read from the holder itself through an EntryIterator
        // built with 2.
        return delegate == null ? ((Iterator) new EntryIterator(mh, 2)) : delegate.values().iterator();
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
