/*
 * Gives a type a numeric value read through getNumber.
 */
package com;

public interface NumberedEnum {
    int getNumber();
}
