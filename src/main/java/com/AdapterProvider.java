/*
 * Wraps one Gson instance to turn request objects into JSON text or a writer, and JSON text back
 * into typed objects or a JsonNode tree.
 */
package com;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Type;

// The JSON mapper (gson) the client converts bodies with.
public final class AdapterProvider {
    public final Gson gson = new Gson();

    public final JsonWriter newJsonWriter(Writer writer) throws IOException {
        return gson.newJsonWriter(writer);
    }

    public final void writeTree(JsonNode node, JsonWriter writer) throws IOException {
        gson.toJson(node.value, writer);
        writer.flush();
    }

    public final String toJson(Object value) {
        return gson.toJson(value);
    }

    public final Object fromJson(String json, Type type) {
        // Gson does not map JsonNode; instead the parsed element tree is wrapped, so a caller
        // asking for JsonNode accepts any JSON shape without a schema.
        if (type == JsonNode.class) {
            return new JsonNode(JsonParser.parseString(json));
        }
        return gson.fromJson(json, type);
    }

    public final TypeAdapter getAdapter(TypeKey key) {
        return CollectionAdapter.factory.create(this, key);
    }
}
