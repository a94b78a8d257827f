package com;

import android.view.View;

// A list row: its item view and where the list has bound it.
public class RecyclerViewHolder {
    public final View itemView;
    public int position = -1;
    public int viewType;

    public RecyclerViewHolder(View itemView) {
        if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
        this.itemView = itemView;
    }

    public final int getPosition() { return position; }

    public final int getAdapterPosition() { return position; }

    public final int getItemViewType() { return viewType; }
}
