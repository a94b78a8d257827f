/*
 * A mutable int holder that serves as a provided value.
 */
package com;

public final class SingleValue implements ProvidedValue {
    public int value;
}
