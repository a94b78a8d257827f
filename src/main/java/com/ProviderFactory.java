/*
 * Creates a ProviderInstance from a given ProviderConfig.
 */
package com;

public interface ProviderFactory {
    ProviderInstance create(ProviderConfig providerConfig);
}
