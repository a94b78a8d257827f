/*
 * Immutable pair of timing values with a set of flags.
 */
package com;

import java.util.Set;

public final class ConfigValue {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    /**
     * Both Longs are unboxed, so a null delta or maxAllowedDelay throws NullPointerException.
     */
    public ConfigValue(Long delta, Long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
