package com;

import android.view.View;

/**
 * View holder for a location group header row. It looks up the arrow view once and sends row
 * clicks through a ClickDispatcher of kind 8, which receives this holder to reach its adapter and
 * position.
 */
public final class GroupHeaderHolder extends RecyclerViewHolder {
    public static final int layoutRes = com.selbenia.R.layout.item_location_header;
    public final LocationsListAdapter adapter;
    public final View arrowView;

    public GroupHeaderHolder(View itemView, LocationsListAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
        this.arrowView = itemView.findViewById(com.selbenia.R.id.arrow);
        itemView.setOnClickListener(new ClickDispatcher(8, this));
    }

    public final int position() {
        return getAdapterPosition();
    }
}
