package com;

import java.util.LinkedHashMap;
import java.util.Map;

// Type 10 builds a crash signal (name, code, address). Built from (task, executor, session) it is the
// step after a crash that runs once the settings have loaded.
public final class CompositeTask {
    public final int type;
    public final Object task;
    public final Object executor;
    public final Object session;
    public String name;
    public String code;
    public long address;

    public CompositeTask(int type) {
        this(type, null, null, null);
    }

    public CompositeTask(Object task, Object executor, Object session) {
        this(0, task, executor, session);
    }

    private CompositeTask(int type, Object task, Object executor, Object session) {
        this.type = type;
        this.task = task;
        this.executor = executor;
        this.session = session;
    }

    public final Map buildSignal() {
        Map<String, Object> signal = new LinkedHashMap<>();
        signal.put("name", name);
        signal.put("code", code);
        signal.put("address", address);
        return signal;
    }

    // Without settings nothing is sent; otherwise the crashed session is the one to send.
    public final CompletionSource.Task then(Object settings) {
        return LoopUtils.immediate(settings == null ? null : session);
    }
}
