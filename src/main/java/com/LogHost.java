/*
 * Lets a component hand out its MeasurementLogger.
 */
package com;

public interface LogHost {
    MeasurementLogger getLogger();
}
