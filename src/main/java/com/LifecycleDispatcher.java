/*
 * Exposes a single mutable static int field, initToken, which starts at 0.
 */
package com;

public final class LifecycleDispatcher {
    public static int initToken;
}
