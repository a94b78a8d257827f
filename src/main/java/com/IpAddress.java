/*
 * Represents an IPv4 network block as a 32-bit address held in a long, plus a prefix length. Both
 * constructors clear the host bits, so address is the block's first address. The string
 * constructor parses dotted-quad text with an optional /prefix. end() gives the block's last
 * address, and toString prints the block back in the same form.
 */
package com;

import java.net.UnknownHostException;

public final class IpAddress {
    public final long address;
    public final int prefix;

    public IpAddress(long address, int prefix) {
        this.prefix = prefix;
        this.address = address & mask(prefix);
    }

    public IpAddress(String cidr) throws UnknownHostException {
        String[] parts = cidr.trim().split("/", -1);
        String[] octets = parts[0].split("\\.", -1);
        try {
            if (parts.length > 2 || octets.length != 4) {
                throw new NumberFormatException();
            }
            long value = 0;
            for (String octet : octets) {
                int b = Integer.parseInt(octet);
                // parseInt accepts a leading plus sign, so it is rejected here explicitly. Every
                // parse failure becomes an UnknownHostException carrying the input text.
                if (b < 0 || b > 255 || octet.startsWith("+")) {
                    throw new NumberFormatException();
                }
                value = value << 8 | b;
            }
            // Without a slash, the block is a single address, /32.
            prefix = parts.length == 2 ? Integer.parseInt(parts[1]) : 32;
            if (prefix < 0 || prefix > 32) {
                throw new NumberFormatException();
            }
            address = value & mask(prefix);
        } catch (NumberFormatException e) {
            throw new UnknownHostException(cidr);
        }
    }

    /**
     * Prefix 24 gives 0xFFFFFF00; the trailing AND keeps the result within 32 bits.
     */
    public static long mask(int prefix) {
        return prefix == 0 ? 0 : (0xFFFFFFFFL << (32 - prefix)) & 0xFFFFFFFFL;
    }

    public final long end() {
        return address | (~mask(prefix) & 0xFFFFFFFFL);
    }

    @Override
    public final String toString() {
        return (address >> 24) + "." + (address >> 16 & 255) + "." + (address >> 8 & 255) + "." + (address & 255) + "/" + prefix;
    }
}
