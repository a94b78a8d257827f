/*
 * Declares no members, so an instance offers only its object identity.
 */
package com;

public final class TaskLock {
}
