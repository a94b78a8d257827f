/*
 * Converts between tokens and a plain value tree. Reading maps arrays to ArrayList, objects to
 * PropertyMap, and scalars to String, Double, Boolean or null, recursing for nested containers.
 * Writing looks up the adapter registered for the value's runtime class and delegates to it.
 */
package com;

import java.util.ArrayList;

public final class CollectionAdapter extends TypeAdapter {
    public static final ContainerFactory factory = new ContainerFactory(2);
    public final AdapterProvider registry;

    public CollectionAdapter(AdapterProvider registry) {
        this.registry = registry;
    }

    @Override
    public final Object read(ValueReader reader) {
        // Branches on the next token's ordinal: 0 is an array, 2 an object, 5 a string, 6 a
        // number, 7 a boolean and 8 a null. Any other ordinal throws IllegalStateException.
        int kind = TokenTypes.ordinal(reader.peek());
        if (kind != 0) {
            if (kind != 2) {
                if (kind != 5) {
                    if (kind != 6) {
                        if (kind != 7) {
                            if (kind != 8) {
                                throw new IllegalStateException();
                            } else {
                                // The null token must still be consumed, or the enclosing loop's
                                // hasNext would see it again.
                                reader.nextNull();
                                return null;
                            }
                        } else {
                            return reader.nextBoolean();
                        }
                    } else {
                        // Every number comes back as a Double, so an integer 3 in the input is
                        // read as 3.0.
                        return reader.nextDouble();
                    }
                } else {
                    return reader.nextString();
                }
            } else {
                PropertyMap container = new PropertyMap();
                reader.beginObject();

                while(reader.hasNext()) {
                    // Each member value is read by recursing into this method, so nesting depth is
                    // bounded only by the call stack.
                    container.put(reader.nextName(), this.read(reader));
                }

                reader.endObject();
                return container;
            }
        } else {
            ArrayList container = new ArrayList();
            reader.beginArray();

            while(reader.hasNext()) {
                container.add(this.read(reader));
            }

            reader.endArray();
            return container;
        }
    }

    @Override
    public final void write(ValueWriter writer, Object value) {
        if (value == null) {
            writer.nullValue();
        } else {
            Class<?> type = value.getClass();

            AdapterProvider adapterProvider = this.registry;
            // Dereferences the registry, so a null registry fails here with a NullPointerException
            // before any lookup.
            adapterProvider.getClass();
            // The lookup uses the value's runtime class, not a declared type, so two values of the
            // same class always get the same adapter.
            TypeAdapter adapter = adapterProvider.getAdapter(new TypeKey(type));
            // A value whose adapter is this one again is written as an empty object
            if (adapter instanceof CollectionAdapter) {
                writer.beginObject();
                writer.endObject();
                return;
            }

            adapter.write(writer, value);
        }
    }
}
