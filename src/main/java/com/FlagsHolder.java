package com;

public final class FlagsHolder {
    /**
     * Each request to this supplier creates a new FlagsImpl.
     */
    public static final ValueSupplier supplier = () -> new FlagsImpl();
}
