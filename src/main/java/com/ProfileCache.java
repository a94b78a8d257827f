/*
 * LruCache whose misses are filled from a ConfigStore. create checks that the key is not empty and
 * prepares the store. For a config the store knows, it applies the stored value or loads the
 * config, then reads the entry from a copy of the store's own cache. Keys the store does not know
 * give null.
 */
package com;

import java.util.LinkedHashMap;

public final class ProfileCache extends LruCache {
    public final ConfigStore store;

    public ProfileCache(ConfigStore configStore) {
        super(20);
        this.store = configStore;
    }

    @Override
    public final Object create(Object obj) {
        String str = (String) obj;
        StringChecks.checkNotEmpty(str);
        ConfigStore configStore = this.store;
        configStore.prepare();
        StringChecks.checkNotEmpty(str);
        boolean known = configStore.hasConfig(str);
        ConfigEntry entry = null;
        if (known) {
            ConfigMap configMap = configStore.configs;
            // A key that is present but mapped to null goes to loadConfig instead of applyConfig.
            if (configMap.containsKey(str) && configMap.getOrDefault(str, null) != null) {
                configStore.applyConfig(str, (ConfigValue) configMap.getOrDefault(str, null));
            } else {
                configStore.loadConfig(str);
            }
            LruCache lruCache = configStore.cache;
            LinkedHashMap snapshot;
            synchronized (lruCache) {
                // The store's cache map is copied while holding its lock, so the lookup below runs
                // on a stable copy.
                snapshot = new LinkedHashMap<>(lruCache.map);
            }
            entry = (ConfigEntry) snapshot.get(str);
        }
        return entry;
    }
}
