/*
 * Double-valued configuration flag under a fixed key that coerces stored values to Double.
 */
package com;

public final class DoubleFlagValue extends ConfigFlag {
    public DoubleFlagValue(FlagFactory flagFactory, Double defaultValue) {
        super(flagFactory, "measurement.test.double_flag", defaultValue);
    }

    @Override
    public final Object coerce(Object obj) {
        if (obj instanceof Double) {
            return (Double) obj;
        }
        if (obj instanceof Float) {
            return Double.valueOf(((Float) obj).doubleValue());
        }
        if (obj instanceof String) {
            try {
                return Double.valueOf(Double.parseDouble((String) obj));
            } catch (NumberFormatException unused) {
            }
        }
        String str = factory.prefix;
        if (str != null) {
            str.isEmpty();
        }
        String.valueOf(obj);
        return null;
    }
}
