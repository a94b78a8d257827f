package com;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

// A store whose entries remember when they were put, counted in unit.
public final class TimedStore extends ConcurrentHashMap<Object, Object> {
    public final TimeSources source;
    public final TimeUnit unit;

    public TimedStore(TimeSources source, TimeUnit unit) {
        this.source = source;
        this.unit = unit;
    }

    public final long now() {
        return unit.convert(source.nowMillis(), TimeUnit.MILLISECONDS);
    }
}
