package com;

import java.util.Arrays;

/**
 * Holds nine float strengths, all zero at first, and prints them as an array.
 */
public final class GoalVariable {
    public final float[] strengths = new float[9];

    @Override
    public final String toString() {
        return Arrays.toString(this.strengths);
    }
}
