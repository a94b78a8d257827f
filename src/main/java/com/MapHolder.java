/*
 * Once a delegate is set, size() reports the delegate's size instead of the array count. clear
 * empties both the delegate and the arrays.
 */
package com;

import java.util.Arrays;
import java.util.Map;

// A small map kept in two parallel arrays until it is moved to a full map (delegate).
public final class MapHolder {
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int size;
    public Map delegate;

    public final Map delegate() {
        return delegate;
    }

    public final int size() {
        return delegate != null ? delegate.size() : size;
    }

    public final void clear() {
        if (delegate != null) {
            delegate.clear();
        }
        Arrays.fill(keys, null);
        Arrays.fill(values, null);
        size = 0;
    }

    /**
     * index must be below size. The later entries shift left by one and the freed last slot is
     * nulled. With size 3 and index 0, two entries move and slot 2 is cleared.
     */
    public final void removeAt(int index) {
        int tail = size - index - 1;
        System.arraycopy(keys, index + 1, keys, index, tail);
        System.arraycopy(values, index + 1, values, index, tail);
        size--;
        keys[size] = null;
        values[size] = null;
    }
}
