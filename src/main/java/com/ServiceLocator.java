package com;

import java.util.Set;

public interface ServiceLocator {
    // The default app's container. This build sets up none (the push stand-in keys its instance on it).
    static ServiceLocator getDefault() {
        return null;
    }

    Object getInstance(ServiceKey key);

    Set getAll(ServiceKey key);

    ServiceProvider getProvider(Class clazz);

    ServiceProvider getProviderFor(ServiceKey key);

    DeferredService getDeferred(ServiceKey key);

    Object getService(Class key);
}
