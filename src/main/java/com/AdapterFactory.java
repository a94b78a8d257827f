/*
 * Hands out a new ServerHolder adapter for each response type, and every adapter shares the one
 * executor passed in at construction.
 */
package com;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class AdapterFactory {
    public final Executor callbackExecutor;

    public AdapterFactory(Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    public final CallAdapterSpec get(Type responseType) {
        return new ServerHolder(this, responseType, callbackExecutor);
    }
}
