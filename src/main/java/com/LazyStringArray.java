/*
 * A raw ArrayList, created with a starting capacity, that hands out a read-only wrapper of itself.
 */
package com;

import java.util.ArrayList;
import java.util.List;

public final class LazyStringArray extends ArrayList implements LazyStrings {
    public LazyStringArray(int capacity) {
        super(capacity);
    }

    @Override
    public final List unmodifiableView() {
        // Each call builds a new wrapper over this same list.
        return new UnmodifiableLazyStrings(this);
    }
}
