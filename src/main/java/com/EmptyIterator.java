/*
 * An iterator with no elements, shared as a single instance. hasNext always returns false and next
 * always throws NoSuchElementException.
 */
package com;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements Iterator {
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    @Override
    public final boolean hasNext() {
        return false;
    }

    @Override
    public final Object next() {
        throw new NoSuchElementException();
    }
}
