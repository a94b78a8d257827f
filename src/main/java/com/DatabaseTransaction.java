/*
 * Empty, non-final class with no members; it can be subclassed.
 */
package com;

public class DatabaseTransaction {
}
