package com;

// TaggedHolder type 17 on a JVM of Java 9 or later.
public final class PrimaryBackend {
}
