package com;

// A wall-clock time source.
public class TimeSources {
    public static final TimeSources DEFAULT = new TimeSources();

    public long nowMillis() {
        return System.currentTimeMillis();
    }
}
