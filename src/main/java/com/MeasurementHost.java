/*
 * Holds the MeasurementLogger and hands it out as a LogHost.
 */
package com;

public final class MeasurementHost implements LogHost {
    public final MeasurementLogger logger;

    public MeasurementHost(MeasurementLogger logger) {
        this.logger = logger;
    }

    /**
     * A null component throws IllegalStateException, so callers never receive a null logger.
     */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    @Override
    public final MeasurementLogger getLogger() {
        checkInitialized(logger);
        return logger;
    }
}
