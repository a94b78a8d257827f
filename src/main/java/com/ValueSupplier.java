/*
 * Single-method interface returning an Object from each get call.
 */
package com;

public interface ValueSupplier {
    Object get();
}
