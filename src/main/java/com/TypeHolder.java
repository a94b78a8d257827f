/*
 * Anything that can report a reflective Type through getType.
 */
package com;

import java.lang.reflect.Type;

public interface TypeHolder {
    Type getType();
}
