package com;

// An owner of a lifecycle (activity, dialog fragment, its view) that live results are observed with.
public interface LifecycleHost {
}
