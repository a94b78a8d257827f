package com;

// A list row's bindings, tied to the owner's lifecycle.
public final class ItemBindings {
    public final ItemListHost owner;

    public ItemBindings(ItemListHost owner) { this.owner = owner; }
}
