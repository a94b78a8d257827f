package com;

// Picks MultiAdapter's one-count latch constructor.
public final class LatchRequest {
}
