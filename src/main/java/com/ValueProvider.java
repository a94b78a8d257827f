/*
 * Single-method interface supplying an Object on each provideValue call.
 */
package com;

public interface ValueProvider {
    Object provideValue();
}
