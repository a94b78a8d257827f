package com;

// A new crash-reporting session; the last one made is current.
public final class SessionSpec {
    public static SessionSpec current;
    public final Object collector;
    public final String id = Long.toHexString(System.currentTimeMillis());

    public SessionSpec(Object collector) {
        this.collector = collector;
        current = this;
    }
}
