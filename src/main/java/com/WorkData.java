/*
 * Holds work input values by string key in a mutable HashMap.
 */
package com;

import java.util.HashMap;
import java.util.Map;

public final class WorkData {
    public final Map<String, Object> values = new HashMap<>();
}
