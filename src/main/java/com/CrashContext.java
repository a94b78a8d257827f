/*
 * Immutable wrapper that holds one CrashCore for context sources.
 */
package com;

public final class CrashContext {
    public final CrashCore core;

    public CrashContext(CrashCore core) {
        this.core = core;
    }
}
