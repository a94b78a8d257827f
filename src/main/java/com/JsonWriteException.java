/*
 * Unchecked wrapper that carries an IOException as its cause.
 */
package com;

import java.io.IOException;

public final class JsonWriteException extends RuntimeException {
    public JsonWriteException(IOException cause) {
        super(cause);
    }
}
