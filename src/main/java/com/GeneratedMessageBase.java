package com;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// A generated message. dispatch(n) answers method n: 1 new instance, 2 new builder, 3 field info, 4 default instance,
// 5 parser, 6 and 7 the memoized initialised flag.
public abstract class GeneratedMessageBase {
    public static final Map<Class, GeneratedMessageBase> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public static void registerDefaultInstance(Class type, GeneratedMessageBase instance) {
        DEFAULT_INSTANCES.put(type, instance);
    }

    public abstract Object dispatch(int method);

    public final Object createBuilder() {
        return dispatch(2);
    }
}
