/*
 * Empty final class with no state or behaviour of its own.
 */
package com;

public final class ConnectionRoute {
}
