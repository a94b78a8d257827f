package com;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FlagRegistry {
    /**
     * A shared list of flags. Copy-on-write means reads and iteration need no lock.
     */
    public static final List FLAGS = new CopyOnWriteArrayList();
}
