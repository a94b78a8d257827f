package com;

import java.util.List;

public final class ClockValueProvider implements FlagReader {
    public static final ClockValueProvider INSTANCE = new ClockValueProvider();

    @Override
    public final Object getValue() {
        // Touches the flag list and the flags instance before reading the value.
        List flags = FlagDefinitions.ALL;
        ((FlagsImpl) FlagsHolder.supplier.get()).getClass();
        // Unboxes the stored Long. The cast fails if the flag holds another type.
        return ((Long) FlagsImpl.clockFlag.read()).longValue();
    }
}
