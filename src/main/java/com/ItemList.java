/*
 * An ArrayList of arbitrary objects that starts as a copy of the given collection's items.
 */
package com;

import java.util.ArrayList;
import java.util.Collection;

public final class ItemList extends ArrayList<Object> {
    public ItemList(Collection items) {
        super(items);
    }
}
