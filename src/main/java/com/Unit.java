/*
 * An enum with the single constant INSTANCE, a value that carries no data.
 */
package com;

public enum Unit {
    INSTANCE
}
