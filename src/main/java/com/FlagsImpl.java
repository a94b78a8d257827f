package com;

public final class FlagsImpl {
    /**
     * Defines the clock delta flag with a default of 0. coerce keeps only Long values and turns
     * any other type into null.
     */
    public static final ConfigFlag clockFlag = new ConfigFlag(new FlagFactory("measurement."), "measurement.clock_delta_ms", 0L) {
        @Override
        public Object coerce(Object obj) {
            return obj instanceof Long ? obj : null;
        }
    };
}
