package com;

import org.json.JSONObject;

import java.util.LinkedHashMap;

// One crash report, written out as JSON.
public final class CrashEvent extends LinkedHashMap<String, Object> {
    public final String toJson() {
        return new JSONObject(this).toString();
    }
}
