package com;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a flag-name prefix together with a map from flag names to values, which starts empty.
 */
public final class FlagFactory {
    public final String prefix;
    public final Map<String, Object> values = new HashMap<>();

    public FlagFactory(String prefix) {
        this.prefix = prefix;
    }
}
