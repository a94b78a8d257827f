package com;

// The type an adapter is looked up for.
public final class TypeKey {
    public final Class rawType;

    public TypeKey(Class rawType) {
        this.rawType = rawType;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof TypeKey && ((TypeKey) o).rawType == rawType;
    }

    @Override
    public final int hashCode() {
        return rawType.hashCode();
    }
}
