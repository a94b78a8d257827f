package com;

// An element stored in a channel slot.
public interface SlotElement {
}
