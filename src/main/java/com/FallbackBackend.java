package com;

// TaggedHolder type 17 on Android or an older JVM.
public final class FallbackBackend {
}
