package com;

// A current value and the one waiting to replace it (see DeferredStateTask).
public final class StateHolder {
    public Object current;
    public Object pending;
}
