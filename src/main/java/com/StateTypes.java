/*
 * A fixed array of the seven ints 1 to 7.
 */
package com;

public final class StateTypes {
    public static final int[] ALL = {1, 2, 3, 4, 5, 6, 7};
}
