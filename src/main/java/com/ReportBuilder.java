package com;

import java.util.LinkedHashMap;
import java.util.Map;

// Builds the parts of a crash report from its fields: type 3 the event, 4 the application, 5 the execution.
public final class ReportBuilder {
    public final int type;
    public Object primary;
    public Object secondary;
    public Object detail;
    public Object extra;
    public Object application;

    public ReportBuilder(int type) {
        this.type = type;
    }

    public final CrashEvent buildEvent() {
        return fill(new CrashEvent(), "timestamp", "type", "device", null, "app");
    }

    public final Map buildApplication() {
        return fill(new LinkedHashMap<>(), "execution", null, "background", "uiOrientation", null);
    }

    public final Map buildExecution() {
        return fill(new LinkedHashMap<>(), "threads", "exception", "signal", "binaries", null);
    }

    // names[i] is the key of the i-th field (primary, secondary, detail, extra, application); null leaves it out.
    private <T extends Map<String, Object>> T fill(T map, String... names) {
        Object[] values = {primary, secondary, detail, extra, application};
        for (int i = 0; i < names.length; i++) {
            if (names[i] != null) map.put(names[i], values[i]);
        }
        return map;
    }
}
