package com;

import java.util.concurrent.atomic.AtomicInteger;

// A segment of a linked list of slot arrays. It counts cleaned slots and unlinks itself once all of them are cleaned.
public abstract class LinkedSegment {
    public final long id;
    public volatile LinkedSegment prev;
    public volatile LinkedSegment next;
    public final AtomicInteger cleaned = new AtomicInteger();
    public final int pointers;

    public LinkedSegment(long id, LinkedSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
        if (prev != null) {
            prev.next = this;
        }
    }

    public abstract int getSegmentSize();

    public abstract void tryComplete(int index, CoroutineCtx context);

    public final void onSlotCleaned() {
        if (cleaned.incrementAndGet() == getSegmentSize()) {
            LinkedSegment before = prev;
            LinkedSegment after = next;
            if (before != null) {
                before.next = after;
            }
            if (after != null) {
                after.prev = before;
            }
        }
    }
}
