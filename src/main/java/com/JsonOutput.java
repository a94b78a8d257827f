/*
 * Serializes objects into one JsonWriter over writer, using a Gson built from the escaping and
 * null options. The writer's formatting style sets the indent and line breaks. Call write once per
 * object, then finish to flush.
 */
package com;

import com.google.gson.FormattingStyle;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Writer;

// Writes objects as JSON to writer through gson, laid out as JsonSettings says.
public final class JsonOutput {
    public final Writer writer;
    private final JsonWriter json;
    private final Gson gson;

    public JsonOutput(Writer writer, String indent, String lineBreak, boolean escapeHtml, boolean serializeNulls) {
        this.writer = writer;
        this.json = new JsonWriter(writer);
        // Starting from the compact style, an empty indent and line break keep the output on one
        // line.
        json.setFormattingStyle(FormattingStyle.COMPACT.withIndent(indent).withNewline(lineBreak));
        GsonBuilder builder = new GsonBuilder();
        // GsonBuilder escapes HTML characters and omits null fields by default, so only the
        // non-default choices change the builder.
        if (!escapeHtml) builder.disableHtmlEscaping();
        if (serializeNulls) builder.serializeNulls();
        this.gson = builder.create();
    }

    public final void write(Object object) throws IOException {
        // getClass() would fail on null, so a null object is written against Object.class.
        gson.toJson(object, object == null ? Object.class : object.getClass(), json);
    }

    public final void finish() throws IOException {
        json.flush();
    }
}
