/*
 * Outcome enum with a single constant, SUCCESS.
 */
package com;

public enum ConnectionOutcome {
    SUCCESS
}
