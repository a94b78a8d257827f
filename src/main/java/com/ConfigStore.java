package com;

import java.util.HashMap;

// Profiles by name: stored entries, the configs given for them, and the cache of loaded entries.
public class ConfigStore {
    public final ConfigMap configs = new ConfigMap();
    public final HashMap stored = new HashMap();
    public final LruCache cache = new LruCache(20);

    // Entries live in memory here, so there is nothing to read in first.
    public void prepare() {
    }

    public final boolean hasConfig(String name) {
        return stored.containsKey(name);
    }

    public final void applyConfig(String name, ConfigValue value) {
        configs.put(name, value);
        loadConfig(name);
    }

    public final void loadConfig(String name) {
        Object entry = stored.get(name);
        if (entry != null) {
            cache.put(name, entry);
        }
    }
}
