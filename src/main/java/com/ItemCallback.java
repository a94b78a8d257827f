package com;

// Callback a list row reports to.
public interface ItemCallback {}
