/*
 * Declares an empty interface with no methods of its own.
 */
package com;

public interface ProviderBase {
}
