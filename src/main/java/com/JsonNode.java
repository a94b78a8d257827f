/*
 * Holds one Gson JsonElement in a final field.
 */
package com;

import com.google.gson.JsonElement;

public final class JsonNode {
    public final JsonElement value;

    public JsonNode(JsonElement value) {
        this.value = value;
    }
}
