package com;

// The owner whose lifecycle a list row's bindings follow.
public interface ItemListHost {}
