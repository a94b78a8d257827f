/*
 * An unchecked exception that carries a message and the cause it wraps.
 */
package com;

public final class UndeliveredException extends RuntimeException {
    public UndeliveredException(String message, Throwable cause) {
        super(message, cause);
    }
}
