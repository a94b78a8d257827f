package com;

// A list row told when the list takes it back for reuse.
public interface Recyclable {
    void onRecycle();
}
