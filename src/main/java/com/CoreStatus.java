/*
 * Status enum with three values, whose ordinals run DOWN, TOGGLE, UP.
 */
package com;

public enum CoreStatus {
    DOWN, TOGGLE, UP
}
