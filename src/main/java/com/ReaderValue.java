package com;

// Reads a JSON number: Integer when it fits, else Long, else Double.
public final class ReaderValue implements io.sentry.v0 {
    public final Object owner;
    public final int kind;
    public final io.sentry.b1 reader;

    public ReaderValue(Object owner, int kind, io.sentry.b1 reader) {
        this.owner = owner;
        this.kind = kind;
        this.reader = reader;
    }

    @Override
    public final Object d() {
        return reader.r(9);
    }
}
