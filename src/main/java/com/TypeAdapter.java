package com;

// Reads and writes values of one type as JSON.
public abstract class TypeAdapter {
    public abstract Object read(ValueReader reader);

    public abstract void write(ValueWriter writer, Object value);
}
