package com;

// A component that may be registered later: get() answers null until then.
public interface DeferredService extends ServiceProvider {
}
