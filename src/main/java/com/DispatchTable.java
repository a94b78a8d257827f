package com;

public final class DispatchTable {
    // Method number n (1 to 7) is case ORDINALS[n - 1] of a message's dispatch.
    public static final int[] ORDINALS = {1, 2, 3, 4, 5, 6, 7};
}
