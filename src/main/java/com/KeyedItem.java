/*
 * Holds a single key object in a final field.
 */
package com;

public final class KeyedItem {
    public final Object key;

    public KeyedItem(Object key) {
        this.key = key;
    }
}
