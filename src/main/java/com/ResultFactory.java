/*
 * Produces an object from a CallableResult through one method, provideNone.
 */
package com;

public interface ResultFactory {
    Object provideNone(CallableResult result);
}
