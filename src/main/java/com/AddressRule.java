/*
 * Parses and holds an IP address with a prefix length written as address/prefix; two rules with
 * the same address and prefix are equal.
 */
package com;

import java.net.InetAddress;

public final class AddressRule {
    public final InetAddress address;
    public final int mask;

    public AddressRule(InetAddress address, int mask) {
        this.address = address;
        this.mask = mask;
    }

    public static AddressRule parse(String text) throws SplitException {
        String[] parts = text.trim().split("/", -1);
        if (parts.length > 2 || parts[0].isEmpty() || !parts[0].matches("[0-9a-fA-F:.]+")) {
            throw new SplitException(text);
        }
        try {
            InetAddress address = InetAddress.getByName(parts[0]);
            // The largest prefix is the address width in bits: 32 for a 4-byte IPv4 address, 128
            // for IPv6. Without a prefix, the rule covers the whole address.
            int max = address.getAddress().length * 8;
            int mask = parts.length == 2 ? Integer.parseInt(parts[1]) : max;
            if (mask < 0 || mask > max) {
                throw new SplitException(text);
            }
            return new AddressRule(address, mask);
        } catch (SplitException e) {
            throw e;
        } catch (Exception e) {
            throw new SplitException(text);
        }
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof AddressRule && ((AddressRule) o).address.equals(address) && ((AddressRule) o).mask == mask;
    }

    @Override
    public final int hashCode() {
        return address.hashCode() ^ mask;
    }

    @Override
    public final String toString() {
        return address.getHostAddress() + "/" + mask;
    }
}
