package com;

// What a list passes to its decorations: the number of items bound.
public final class RecyclerViewState {
    public int itemCount;

    public final int getItemCount() { return itemCount; }
}
