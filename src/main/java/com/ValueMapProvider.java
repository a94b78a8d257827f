/*
 * Supplies ProvidedValue objects either per key or as one shared value. Type 1 keeps a single
 * SingleValue preset to 1, returns it from every provide call and reports it as its only child.
 * Other types keep a HashMap.
 */
package com;

import java.util.HashMap;

public final class ValueMapProvider extends ValueProviderBase {
    public final int type;
    public final Object store;

    public ValueMapProvider(int type) {
        this.type = type;
        if (type != 1) {
            this.store = new HashMap();
        } else {
            final SingleValue single = new SingleValue();
            single.value = 1;
            this.store = single;
        }
    }

    @Override
    public final ProvidedValue provide(Object obj) {
        switch (this.type) {
            case 0:
                final KeyedItem item = (KeyedItem) obj;
                // Type 0 caches by item.key: a miss creates a DefaultProvidedValue, so a repeated
                // key returns the same object.
                Object obj2 = ((HashMap) this.store).get(item.key);
                if (obj2 == null) {
                    obj2 = new DefaultProvidedValue();
                }
                ((HashMap) this.store).put(item.key, obj2);
                return (ProvidedValue) obj2;
            default:
                return (SingleValue) this.store;
        }
    }

    @Override
    public final ProvidedValue[] getChildren() {
        switch (this.type) {
            case 1:
                return new ProvidedValue[]{(SingleValue) this.store};
            default:
                return null;
        }
    }
}
