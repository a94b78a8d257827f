package com;

// The model a list row shows.
public interface ItemModel {}
