package com;

public final class Endpoint {
    public final String host;
    public final int port;

    public Endpoint(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public static Endpoint parse(String endpoint) throws SplitException {
        // Splitting at the last colon keeps IPv6 colons in the host. For example, "[::1]:51820"
        // gives host "::1" and port 51820. With no colon the host is empty, so parsing fails.
        int colon = endpoint.lastIndexOf(':');
        String host = colon > 0 ? endpoint.substring(0, colon).trim() : "";
        if (host.startsWith("[") && host.endsWith("]")) {
            host = host.substring(1, host.length() - 1);
        }
        try {
            int port = Integer.parseInt(endpoint.substring(colon + 1).trim());
            // An empty host or a port outside 1 to 65535 is treated like a bad number. Every
            // runtime failure becomes a SplitException that carries the input.
            if (host.isEmpty() || port < 1 || port > 65535) {
                throw new NumberFormatException();
            }
            return new Endpoint(host, port);
        } catch (RuntimeException e) {
            throw new SplitException(endpoint);
        }
    }

    @Override
    public final String toString() {
        // Brackets go back around a host that contains a colon, so parse can read the output
        // again.
        return (host.indexOf(':') >= 0 ? "[" + host + "]" : host) + ":" + port;
    }
}
