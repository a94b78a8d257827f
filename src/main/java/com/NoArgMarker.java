package com;

// Picks MultiAdapter's constructor that leaves value null.
public final class NoArgMarker {
}
