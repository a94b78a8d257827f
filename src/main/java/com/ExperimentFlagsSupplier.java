/*
 * Singleton supplier that builds one ExperimentFlagsImpl at construction and wraps it in an
 * InstanceSupplier. get returns the instance that supplier holds, cast to ExperimentFlags.
 */
package com;

public final class ExperimentFlagsSupplier implements ValueSupplier {
    public static final ExperimentFlagsSupplier INSTANCE = new ExperimentFlagsSupplier();

    public final InstanceSupplier provider;

    public ExperimentFlagsSupplier() {
        ExperimentFlagsImpl flags = new ExperimentFlagsImpl();
        this.provider = new InstanceSupplier(flags);
    }

    @Override
    public final Object get() {
        return (ExperimentFlags) this.provider.instance;
    }
}
