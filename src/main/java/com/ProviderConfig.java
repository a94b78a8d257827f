/*
 * Settings bundle that pairs a required context with a name, a callback and two flags, all fixed
 * at construction.
 */
package com;

import android.content.Context;

public final class ProviderConfig {
    public final Context context;
    public final boolean debugMode;
    public final boolean enabled;
    public final String name;
    public final HelperCallback options;

    public ProviderConfig(Context context, String str, HelperCallback callback, boolean z, boolean z2) {
        // Only the context is checked, before any field is set. The name and callback are stored
        // as passed, even if null.
        ArgChecker.requireNonNull(context, "context");
        this.context = context;
        this.name = str;
        this.options = callback;
        this.enabled = z;
        this.debugMode = z2;
    }
}
