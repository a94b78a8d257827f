/*
 * Callback for an element that could not be delivered, handed back to the implementer.
 */
package com;

public interface ElementHandler {
    void onUndelivered(Object element);
}
