/*
 * Subclasses map an argument to a ProvidedValue and expose child ProvidedValues.
 */
package com;

public abstract class ValueProviderBase {
    public abstract ProvidedValue provide(Object obj);

    public abstract ProvidedValue[] getChildren();
}
