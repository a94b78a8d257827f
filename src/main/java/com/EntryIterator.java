/*
 * Iterates a MapHolder's keys and values arrays by index and returns keys, entries or values
 * depending on kind. Removing the last returned slot goes through the map itself.
 */
package com;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

// Walks a MapHolder's arrays: kind 0 keys, 1 entries, 2 values.
public final class EntryIterator implements Iterator {
    public final MapHolder map;
    public final int kind;
    public int index;
    public int last = -1;

    public EntryIterator(MapHolder map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public final boolean hasNext() {
        return index < map.size;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // last records the slot just returned, so remove knows which one to drop.
        last = index++;
        Object key = map.keys[last];
        Object value = map.values[last];
        return kind == 0 ? key : kind == 1 ? new AbstractMap.SimpleEntry(key, value) : value;
    }

    @Override
    public final void remove() {
        // remove needs a prior next and works once per next, because last goes back to -1 after
        // each removal.
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.removeAt(last);
        // index steps back to the removed slot, so the next call reads whatever removeAt leaves
        // there.
        index = last;
        last = -1;
    }
}
