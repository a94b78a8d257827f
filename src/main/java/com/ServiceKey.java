package com;

// Identifies a component in a ServiceLocator by its type.
public final class ServiceKey {
    public final Class type;

    public ServiceKey(Class type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ServiceKey && ((ServiceKey) o).type == type;
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }
}
