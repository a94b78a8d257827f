/*
 * Empty ProvidedValue implementation that adds nothing to the interface.
 */
package com;

public final class DefaultProvidedValue implements ProvidedValue {
}
