/*
 * Shared comparator that orders boxed Long values ascending.
 */
package com;

import java.util.Comparator;

public final class LongComparator implements Comparator {
    public static final LongComparator INSTANCE = new LongComparator();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Compares explicitly rather than by subtraction, so extreme values such as Long.MIN_VALUE
        // and Long.MAX_VALUE still order correctly.
        long firstValue = ((Long) first).longValue();
        long secondValue = ((Long) second).longValue();
        if (firstValue < secondValue) {
            return -1;
        }
        return firstValue == secondValue ? 0 : 1;
    }

}
