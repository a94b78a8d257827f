/*
 * RecyclerView holder for one item view. It keeps bindings built for the given lifecycle host, the
 * view model and a callback. payload and tag can be changed and start as null.
 */
package com;

import android.view.View;

public final class ItemViewHolder extends RecyclerViewHolder implements Recyclable {
    public final ItemBindings bindings;
    public final ItemCallback callback;
    public Object payload;
    public Object tag;
    public final ItemModel viewModel;

    public ItemViewHolder(ItemListHost lifecycleOwner, ItemModel viewModel, View view, ItemCallback itemCallback) {
        super(view);
        this.bindings = new ItemBindings(lifecycleOwner);
        this.viewModel = viewModel;
        this.callback = itemCallback;
    }

    @Override // com.Recyclable
    public final void onRecycle() {
        // Only raises NullPointerException if callback is null; recycling does nothing else here.
        this.callback.getClass();
    }
}
