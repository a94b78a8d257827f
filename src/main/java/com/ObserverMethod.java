package com;

import java.lang.reflect.Method;

// An observer's method for a lifecycle event; callType 0, 1 or 2 is the number of arguments it takes.
public final class ObserverMethod {
    public final int callType;
    public final Method method;

    public ObserverMethod(int callType, Method method) {
        this.callType = callType;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ObserverMethod && ((ObserverMethod) o).callType == callType
                && ((ObserverMethod) o).method.getName().equals(method.getName());
    }

    @Override
    public final int hashCode() {
        return callType * 31 + method.getName().hashCode();
    }
}
