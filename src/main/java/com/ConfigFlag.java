package com;

// A named flag whose stored value is coerced to its type; the default stands when it is unset or unreadable.
public abstract class ConfigFlag {
    public final FlagFactory factory;
    public final String name;
    public final Object defaultValue;

    public ConfigFlag(FlagFactory factory, String name, Object defaultValue) {
        this.factory = factory;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public abstract Object coerce(Object obj);

    public final Object read() {
        Object value = coerce(this.factory.values.get(this.name));
        return value == null ? this.defaultValue : value;
    }
}
