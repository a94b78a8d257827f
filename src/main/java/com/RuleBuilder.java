/*
 * Collects interface settings (addresses, allowed and disallowed apps, keys and a session name)
 * and renders them as an [Interface] config section; build only checks that keys are set.
 */
package com;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public final class RuleBuilder {
    /**
     * Linked sets drop duplicates and keep insertion order, which is the order written out.
     */
    public final Set<AddressRule> includedAddresses = new LinkedHashSet<>();
    public final Set<String> allowedApps = new LinkedHashSet<>();
    public final Set<String> disallowedApps = new LinkedHashSet<>();
    public WireKeys keys;
    public String sessionName;

    public RuleBuilder(TokenTypes unused) {
    }

    public final void setSessionName(String name) {
        this.sessionName = name;
    }

    public final RuleBuilder build() throws ConfigException {
        if (keys == null) {
            throw new ConfigException(1);
        }
        return this;
    }

    /**
     * Joins with ", " so that a and b give "a, b"; an empty collection gives an empty string.
     */
    public static String join(Collection<?> items) {
        StringBuilder sb = new StringBuilder();
        for (Object o : items) {
            sb.append(sb.length() == 0 ? "" : ", ").append(o);
        }
        return sb.toString();
    }

    @Override
    public final String toString() {
        // Needs keys set, as build checks; Address is always written, and each app line only when
        // its set is non-empty.
        StringBuilder sb = new StringBuilder("[Interface]\nAddress = ").append(join(includedAddresses)).append('\n');
        if (!allowedApps.isEmpty()) {
            sb.append("IncludedApplications = ").append(join(allowedApps)).append('\n');
        }
        if (!disallowedApps.isEmpty()) {
            sb.append("ExcludedApplications = ").append(join(disallowedApps)).append('\n');
        }
        return sb.append("PrivateKey = ").append(keys.privateKey.toBase64()).append('\n').toString();
    }
}
