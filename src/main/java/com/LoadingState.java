package com;

/** The list's group mode: 1 keeps one group open at a time. */
public final class LoadingState {
    public LocationsListAdapter adapter;
    public int mode;

    public final void setMode(int mode) {
        this.mode = mode;
        if (this.adapter != null) {
            this.adapter.expandMode = mode;
        }
    }
}
