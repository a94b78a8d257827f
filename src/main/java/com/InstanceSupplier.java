/*
 * Holds one object, given at construction, in a final field.
 */
package com;

public final class InstanceSupplier {
    public final Object instance;

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }
}
