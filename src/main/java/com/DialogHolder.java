/*
 * Mutable slot that holds one dialog reference without a type.
 */
package com;

public final class DialogHolder {
    public Object dialog;
}
