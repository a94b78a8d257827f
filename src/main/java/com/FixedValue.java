package com;

// Code 6: the JSON null, read as null.
public final class FixedValue implements io.sentry.JsonObjectDeserializer.NextValue {
    public final int code;

    public FixedValue(int code) {
        this.code = code;
    }

    @Override
    public final Object nextValue() {
        return null;
    }
}
