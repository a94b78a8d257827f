package com;

// Two ints ordered by primary, then secondary.
public final class IndexedPair {
    public int primary;
    public int secondary;

    public IndexedPair(int primary, int secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
