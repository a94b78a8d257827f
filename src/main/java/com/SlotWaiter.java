package com;

// A sender or receiver suspended on a channel slot.
public interface SlotWaiter {
}
