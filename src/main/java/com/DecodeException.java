/*
 * Checked exception whose message always names a bad base64 key.
 */
package com;

public final class DecodeException extends Exception {
    public DecodeException() {
        super("Bad base64 key");
    }
}
