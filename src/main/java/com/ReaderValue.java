package com;

// Reads a JSON number: Integer when it fits, else Long, else Double.
public final class ReaderValue implements io.sentry.JsonObjectDeserializer.NextValue {
    public final Object owner;
    public final int kind;
    public final io.sentry.JsonObjectReader reader;

    public ReaderValue(Object owner, int kind, io.sentry.JsonObjectReader reader) {
        this.owner = owner;
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public final Object nextValue() {
        return reader.read(9);
    }
}
