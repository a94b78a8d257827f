/*
 * Mutable holder for three integer counters, each starting at zero.
 */
package com;

public final class Counts {
    public int first = 0;
    public int second = 0;
    public int third = 0;
}
