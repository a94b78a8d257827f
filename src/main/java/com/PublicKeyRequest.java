/*
 * Holds one key string that is set at construction and never changes.
 */
package com;

public final class PublicKeyRequest {
    public final String key;

    public PublicKeyRequest(String key) {
        this.key = key;
    }
}
