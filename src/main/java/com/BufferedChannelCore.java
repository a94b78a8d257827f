package com;

import java.util.concurrent.atomic.AtomicInteger;

// A channel's shared part: the handler for elements that are never delivered, and the count of buffer expansions running.
public class BufferedChannelCore {
    public final ElementHandler onUndeliveredElement;
    public final AtomicInteger expanding = new AtomicInteger();

    public BufferedChannelCore(ElementHandler onUndeliveredElement) {
        this.onUndeliveredElement = onUndeliveredElement;
    }

    // Waits until no buffer expansion is running, so the slot at globalIndex is not cleaned under one.
    public final void awaitBufferExpansion(long globalIndex) {
        while (expanding.get() > 0) {
            Thread.yield();
        }
    }
}
