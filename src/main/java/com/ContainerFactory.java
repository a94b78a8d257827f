/*
 * Creates adapters for a provider: the Object type gets a CollectionAdapter, and any other type
 * gets the provider's Gson adapter for its raw class, wrapped. The wrapper turns Gson's checked
 * IOException into UncheckedIOException, so callers of read and write need no throws clause.
 */
package com;

import java.io.IOException;
import java.io.UncheckedIOException;

// Kind 2 makes the adapters AdapterProvider hands out: untyped values (Object) get a CollectionAdapter, any
// other type gson's own adapter.
public final class ContainerFactory {
    public final int kind;

    public ContainerFactory(int kind) {
        this.kind = kind;
    }

    public final TypeAdapter create(AdapterProvider provider, TypeKey key) {
        if (key.rawType == Object.class) {
            return new CollectionAdapter(provider);
        }
        // Looking up by raw class drops generic parameters, so List<Foo> gets the adapter for
        // plain List.
        final com.google.gson.TypeAdapter adapter = provider.gson.getAdapter(key.rawType);
        return new TypeAdapter() {
            @Override
            public Object read(ValueReader reader) {
                try {
                    return adapter.read(reader);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }

            @Override
            public void write(ValueWriter writer, Object value) {
                try {
                    adapter.write(writer, value);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        };
    }
}
