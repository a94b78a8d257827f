/*
 * Empty abstract base type with no members of its own.
 */
package com;

public abstract class BaseTask {
}
