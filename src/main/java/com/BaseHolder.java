/*
 * Empty abstract class with no members, usable only through subclasses.
 */
package com;

public abstract class BaseHolder {
}
