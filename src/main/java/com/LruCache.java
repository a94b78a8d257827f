/*
 * On a miss, get asks create for a value outside the lock. It stores a non-null result through
 * put, which then trims the oldest entries.
 */
package com;

import java.util.Iterator;
import java.util.LinkedHashMap;

// Keeps at most maxSize entries in access order; a missing key is made by create (null: none).
public class LruCache {
    /**
     * The access-order flag moves each key that is read or written to the end, so put's iterator
     * starts at the least recently used key.
     */
    public final LinkedHashMap map = new LinkedHashMap(0, 0.75f, true);
    public final int maxSize;

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public Object create(Object key) {
        return null;
    }

    public final Object get(Object key) {
        synchronized (this) {
            Object value = map.get(key);
            if (value != null) {
                return value;
            }
        }
        // This runs without the lock, so two threads that miss the same key may both create a
        // value; the later put keeps its value.
        Object created = create(key);
        if (created != null) {
            put(key, created);
        }
        return created;
    }

    public final synchronized void put(Object key, Object value) {
        map.put(key, value);
        Iterator it = map.keySet().iterator();
        // With maxSize 2, putting c after a and b removes a.
        while (map.size() > maxSize && it.hasNext()) {
            it.next();
            it.remove();
        }
    }
}
