/*
 * Renders a RouteConfig as text: its rules first, then each inbound entry on its own line.
 */
package com;

public final class ConfigEntry {
    public final RouteConfig config;

    public ConfigEntry(RouteConfig config) {
        this.config = config;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(config.rules.toString());
        // With no entries, the output is just the rules' string.
        for (InboundEntry entry : config.entries) {
            sb.append('\n').append(entry);
        }
        return sb.toString();
    }
}
