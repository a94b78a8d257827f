package com;

// A waiter parked in a slot while the buffer is expanded over it.
public final class BufferSlotWaiter {
    public final SlotWaiter waiter;

    public BufferSlotWaiter(SlotWaiter waiter) {
        this.waiter = waiter;
    }
}
