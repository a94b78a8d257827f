package com;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes one peer of a tunnel config, filled from a ConfigBuilder and printed as a [Peer]
 * section.
 */
public final class InboundEntry {
    public final ByteArrayValue publicKey;
    public final Endpoint endpoint;
    public final List<AddressRule> allowedIps;

    public InboundEntry(ConfigBuilder builder) {
        this.publicKey = builder.publicKey;
        // An absent endpoint is stored as null.
        this.endpoint = builder.endpoint.isPresent() ? (Endpoint) builder.endpoint.get() : null;
        // The included addresses are copied into a new list, so later changes to the builder's
        // list do not reach this peer.
        this.allowedIps = new ArrayList<>(builder.includedAddresses);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("[Peer]\nPublicKey = ").append(publicKey.toBase64()).append('\n');
        sb.append("AllowedIPs = ").append(RuleBuilder.join(allowedIps)).append('\n');
        // The Endpoint line is written only when an endpoint exists. PublicKey and AllowedIPs are
        // always written.
        if (endpoint != null) {
            sb.append("Endpoint = ").append(endpoint).append('\n');
        }
        return sb.toString();
    }
}
