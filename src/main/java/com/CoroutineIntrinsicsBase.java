/*
 * Empty abstract base with no members for subclasses to inherit.
 */
package com;

public abstract class CoroutineIntrinsicsBase {
}
