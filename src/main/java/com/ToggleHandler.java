/*
 * Declares one toggle call that takes no argument and returns nothing.
 */
package com;

public interface ToggleHandler {
    void toggle();
}
