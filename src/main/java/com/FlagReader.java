/*
 * Supplies a flag's current value as an Object, which the caller casts.
 */
package com;

public interface FlagReader {
    Object getValue();
}
