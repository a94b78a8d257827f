package com;

import java.util.Comparator;

public final class LongComparator implements Comparator {
    public static final LongComparator INSTANCE = new LongComparator();

    /**
     * Ascending order using comparisons; subtracting longs into an int could overflow.
     */
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        long jLongValue = ((Long) obj).longValue();
        long jLongValue2 = ((Long) obj2).longValue();
        if (jLongValue < jLongValue2) {
            return -1;
        }
        return jLongValue == jLongValue2 ? 0 : 1;
    }

}
