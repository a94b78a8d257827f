/*
 * Mutable holder that collects a public key, an optional endpoint and a set of included address
 * rules.
 */
package com;

import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;

public final class ConfigBuilder {
    public final int kind;
    public ByteArrayValue publicKey;
    public Optional endpoint = Optional.empty();
    /**
     * LinkedHashSet drops duplicate rules and keeps them in the order first added.
     */
    public final Set<AddressRule> includedAddresses = new LinkedHashSet<>();

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
