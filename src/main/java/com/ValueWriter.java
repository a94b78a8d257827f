/*
 * Only nullValue, beginObject and endObject are wrapped. Other JsonWriter methods such as name,
 * value and close still declare IOException, so callers must handle it there.
 */
package com;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

// gson's JSON writer with its write failures as unchecked exceptions.
public final class ValueWriter extends JsonWriter {
    public ValueWriter(Writer out) {
        super(out);
    }

    /**
     * Each override returns what super returns, so calls still chain.
     */
    @Override public JsonWriter nullValue() { try { return super.nullValue(); } catch (IOException e) { throw new UncheckedIOException(e); } }
    @Override public JsonWriter beginObject() { try { return super.beginObject(); } catch (IOException e) { throw new UncheckedIOException(e); } }
    @Override public JsonWriter endObject() { try { return super.endObject(); } catch (IOException e) { throw new UncheckedIOException(e); } }
}
