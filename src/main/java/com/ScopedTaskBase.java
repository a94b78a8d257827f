/*
 * Abstract subclass of BaseTask that adds no members of its own.
 */
package com;

public abstract class ScopedTaskBase extends BaseTask {}
