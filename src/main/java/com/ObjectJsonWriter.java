/*
 * Maps Sentry's ObjectWriter calls onto the bundled gson JsonWriter: opening and closing objects,
 * writing names, and writing string, number and boolean values.
 */
package com;

import io.sentry.vendor.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

// Writes JSON values through the streaming writer jsonWriter.
public final class ObjectJsonWriter implements io.sentry.ObjectWriter {
    public final JsonWriter jsonWriter;

    public ObjectJsonWriter(Writer out) {
        this.jsonWriter = new JsonWriter(out);
    }

    public final void beginObject() throws IOException {
        // Each beginObject must be matched by an endObject; the scope numbers are passed to
        // JsonWriter unchanged.
        jsonWriter.open(3, '{');
    }

    public final void endObject() throws IOException {
        jsonWriter.close(3, 5, '}');
    }

    public final void writeName(String name) {
        // Inside an object, gson's JsonWriter expects a name before each value.
        jsonWriter.name(name);
    }

    public final void writeString(String value) throws IOException {
        jsonWriter.value(value);
    }

    public final void writeBoolean(boolean value) throws IOException {
        // Booleans are written as literal text through raw, not through value.
        jsonWriter.raw(value ? "true" : "false");
    }

    public final void writeNumber(Number value) throws IOException {
        jsonWriter.value(value);
    }
}
