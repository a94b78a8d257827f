/*
 * A named flag read through a FlagReader, with a default used as the fallback. readFlag returns a
 * non-null argument as it is. With no app context it returns the default. On the main thread it
 * returns the cached value, or the default when nothing is cached. On a worker thread it first
 * refreshes cachedValue for every flag in FlagRegistry.FLAGS under the shared LOCK, then reads
 * this flag directly. IllegalStateException and SecurityException from the reader fall back to the
 * default.
 */
package com;

import java.util.List;

public final class LazyFlag {
    public static final Object LOCK = new Object();
    public final Object defaultValue;
    public final Object lock = new Object();
    public final String flagName;
    /**
     * Volatile, so main-thread reads see values written by worker-thread refreshes.
     */
    public volatile Object cachedValue = null;
    public final Object overrideValue;
    public final FlagReader reader;

    public LazyFlag(String flagName, Object defaultValue, Object overrideValue, FlagReader reader) {
        this.flagName = flagName;
        this.defaultValue = defaultValue;
        this.overrideValue = overrideValue;
        this.reader = reader;
    }

    public final Object readFlag(Object value) {
        synchronized (lock) {
        }
        if (value != null) {
            return value;
        }
        if (FlagContext.appContext == null) {
            return defaultValue;
        }
        synchronized (LazyFlag.LOCK) {
            if (ThreadUtils.isMainThread()) {
                // The main thread never reads through a reader. Before any worker refresh, or
                // after a reader returned null, it gets the default.
                return cachedValue == null ? defaultValue : cachedValue;
            }
        }
        // Refresh the cached value of every registered flag before reading this one.
        try {
            for (LazyFlag flag : (List<LazyFlag>) FlagRegistry.FLAGS) {
                if (ThreadUtils.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object refreshed = null;
                try {
                    FlagReader flagReader = flag.reader;
                    if (flagReader != null) {
                        refreshed = flagReader.getValue();
                    }
                } catch (IllegalStateException ignored) {
                }
                synchronized (LazyFlag.LOCK) {
                    flag.cachedValue = refreshed;
                }
            }
        } catch (SecurityException ignored) {
        }
        FlagReader flagReader = this.reader;
        if (flagReader == null) {
            return defaultValue;
        }
        try {
            // Read fresh rather than from the cache, and a null from the reader is returned as it
            // is.
            return flagReader.getValue();
        } catch (SecurityException e) {
            return defaultValue;
        } catch (IllegalStateException e) {
            return defaultValue;
        }
    }
}
