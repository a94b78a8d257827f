/*
 * Config failure that either wraps a cause or names a missing key.
 */
package com;

public final class ConfigException extends Exception {
    public ConfigException(Throwable cause) {
        super(cause);
    }

    public ConfigException(int reason) {
        // Reason 0 means the public key; any other value means the key pair.
        super(reason == 0 ? "Missing public key" : "Missing key pair");
    }
}
