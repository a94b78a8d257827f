/*
 * Pairs a fixed name with a count that can change and starts at zero.
 */
package com;

public final class NamedCounter {
    public final String name;
    public int count;

    public NamedCounter(String name) {
        this.name = name;
    }
}
