package com;

// What a list passes to its decorations.
public final class RecyclerViewState {
}
