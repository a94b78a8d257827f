package com;

// A list of one primitive type (ints, longs, ...).
public interface PrimitiveList {
}
