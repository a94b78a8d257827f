/*
 * Holds a route's kind and flags together with its inbound entries in insertion order; rules stays
 * null until it is assigned.
 */
package com;

import java.util.ArrayList;
import java.util.List;

public final class RouteConfig {
    public final int kind;
    public final int flags;
    public final List<InboundEntry> entries = new ArrayList<>();
    public RuleBuilder rules;

    public RouteConfig(int kind, int flags) {
        this.kind = kind;
        this.flags = flags;
    }
}
