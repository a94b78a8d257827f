package com;

// Receives each new value of a live result.
public interface DataObserver {
    void onItemsLoaded(Object value);
}
