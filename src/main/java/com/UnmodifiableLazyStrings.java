/*
 * get and size pass through to the wrapped list, so changes to that list show through.
 * AbstractList's defaults make add, set and remove throw UnsupportedOperationException.
 */
package com;

import java.util.AbstractList;
import java.util.List;

// A read-only view of a LazyStrings list.
public final class UnmodifiableLazyStrings extends AbstractList implements LazyStrings {
    public final List list;

    public UnmodifiableLazyStrings(List list) {
        this.list = list;
    }

    @Override
    public final Object get(int index) {
        return list.get(index);
    }

    @Override
    public final int size() {
        return list.size();
    }

    @Override
    public final List unmodifiableView() {
        // Already read-only, so it returns itself instead of wrapping again.
        return this;
    }
}
