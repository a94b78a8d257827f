/*
 * Hands out an object on demand through a single get method.
 */
package com;

public interface ServiceProvider {
    Object get();
}
