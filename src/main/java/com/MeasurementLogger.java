/*
 * Groups LogChannel objects, one per named purpose, each writing at the matching Android log
 * priority.
 */
package com;

import android.util.Log;

public final class MeasurementLogger {
    public final LogChannel verbose = new LogChannel(Log.VERBOSE);
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel info = new LogChannel(Log.INFO);
    public final LogChannel warning = new LogChannel(Log.WARN);
    /**
     * This is the same object as warning, not a separate channel.
     */
    public final LogChannel warnings = warning;
    /**
     * These channels share warning's priority but are separate objects.
     */
    public final LogChannel serviceWarning = new LogChannel(Log.WARN);
    public final LogChannel internalWarning = new LogChannel(Log.WARN);
    public final LogChannel error = new LogChannel(Log.ERROR);
    public final LogChannel serviceError = new LogChannel(Log.ERROR);
    public final LogChannel internalError = new LogChannel(Log.ERROR);
}
