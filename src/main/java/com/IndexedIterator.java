/*
 * Read-only iterator base that walks a byte source from position up to, but not including, limit.
 * next() casts this to IteratorState, so subclasses must be IteratorState. remove() is not
 * supported.
 */
package com;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexedIterator implements Iterator {
    @Override
    public final Object next() {
        // Any subclass that is not an IteratorState fails here with ClassCastException.
        IteratorState iteratorState = (IteratorState) this;
        int i = iteratorState.position;
        if (i >= iteratorState.limit) {
            throw new NoSuchElementException();
        }
        iteratorState.position = i + 1;
        return iteratorState.source.byteAt(i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
