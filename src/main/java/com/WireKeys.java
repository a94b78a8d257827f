/*
 * Derives the X25519 public key once, at construction, from the private scalar in the first 32
 * bytes of privateKey.bytes.
 */
package com;

import org.bouncycastle.math.ec.rfc7748.X25519;

public final class WireKeys {
    public final ByteArrayValue privateKey;
    public final ByteArrayValue publicKey;

    public WireKeys(ByteArrayValue privateKey) {
        this.privateKey = privateKey;
        byte[] pub = new byte[X25519.POINT_SIZE];
        X25519.scalarMultBase(privateKey.bytes, 0, pub, 0);
        this.publicKey = new ByteArrayValue(pub);
    }
}
