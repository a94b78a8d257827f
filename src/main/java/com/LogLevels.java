package com;

// For TaggedHolder.sendLog: level n (1-based: debug, error, warning, verbose, info) to its branch.
public final class LogLevels {
    public static final int[] levelMap = {1, 2, 3, 4, 5};
}
