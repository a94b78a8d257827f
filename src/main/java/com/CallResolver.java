package com;

// The suspending function a DeferredCall re-enters with its saved state once the awaited result is in.
public interface CallResolver {
    Object invoke(Object arg, DeferredCall call);
}
