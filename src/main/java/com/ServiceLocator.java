package com;

import java.util.Set;

public interface ServiceLocator {
    Object getInstance(ServiceKey key);

    Set getAll(ServiceKey key);

    ServiceProvider getProvider(Class clazz);

    ServiceProvider getProviderFor(ServiceKey key);

    DeferredService getDeferred(ServiceKey key);

    Object getService(Class key);
}
