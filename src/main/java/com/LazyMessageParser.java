/*
 * An implementation of MessageParser whose body declares no members of its own.
 */
package com;

public final class LazyMessageParser implements MessageParser {
}
