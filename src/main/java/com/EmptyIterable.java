/*
 * An Iterable whose iterator is always the shared EmptyIterator instance.
 */
package com;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
