package com;

import androidx.recyclerview.widget.RecyclerView;

// A list prefetch request: the list, whether it is due now, the scroll velocity and the distance to the item.
public final class PrefetchTask {
    public RecyclerView view;
    public boolean immediate;
    public int velocity;
    public int distance;
}
