/*
 * Walks a ByteSequence by index, with limit fixed at the sequence's length when the iterator is
 * constructed.
 */
package com;

public final class IteratorState extends IndexedIterator {
    public final ByteSequence source;
    public final int limit;
    public int position;

    public IteratorState(ByteSequence source) {
        this.source = source;
        this.limit = source.getLength();
    }

    @Override
    public final boolean hasNext() {
        // position starts at 0, and nothing in this class advances it. hasNext turns false once
        // position reaches limit, and an empty sequence is finished at once.
        return this.position < this.limit;
    }
}
