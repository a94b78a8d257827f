/*
 * A mutable triple of name, time and value; clone builds a new triple that shares the same value
 * object.
 */
package com;

public final class TimedValue implements Cloneable {
    public String name;
    public long time;
    public Object value;

    public TimedValue(String name, long time, Object value) {
        this.name = name;
        this.time = time;
        this.value = value;
    }

    @Override
    public final Object clone() {
        return new TimedValue(this.name, this.time, this.value);
    }
}
