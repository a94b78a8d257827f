/*
 * Single-method interface mapping a key object to an Object result.
 */
package com;

public interface ValueFunction {
    Object toOptional(Object key);
}
