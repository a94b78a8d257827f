/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com;

public interface HelperCallback {
}
