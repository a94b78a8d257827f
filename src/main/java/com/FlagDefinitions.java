package com;

import java.util.Collections;
import java.util.List;

/**
 * An immutable one-element list of flag definitions that holds only the clock flag.
 */
public final class FlagDefinitions {
    public static final List ALL = Collections.singletonList(FlagsImpl.clockFlag);
}
