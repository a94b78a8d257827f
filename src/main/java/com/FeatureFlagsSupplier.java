/*
 * Singleton supplier that wraps a FeatureFlagsImpl built at construction in an InstanceSupplier.
 * get returns the held instance cast to FeatureFlags.
 */
package com;

public final class FeatureFlagsSupplier implements ValueSupplier {
    public static final FeatureFlagsSupplier INSTANCE = new FeatureFlagsSupplier();

    public final InstanceSupplier provider;

    public FeatureFlagsSupplier() {
        FeatureFlagsImpl flags = new FeatureFlagsImpl();
        this.provider = new InstanceSupplier(flags);
    }

    /**
     * Forces the singleton's get and cast; the getClass call throws if the supplier holds null.
     */
    public static void check() {
        ((FeatureFlags) INSTANCE.get()).getClass();
    }

    @Override
    public final Object get() {
        return (FeatureFlags) this.provider.instance;
    }
}
