// Stand-in for the error-reporting SDK's JSON reader, wrapping Android's JsonReader; I/O errors become UncheckedIOException.
package io.sentry;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

public final class JsonObjectReader {
    public final JsonReader in;

    public JsonObjectReader(Reader in) {
        this.in = new JsonReader(in);
        // A single value, such as a string, may be the whole document.
        this.in.setLenient(true);
    }

    public JsonToken peek() { return (JsonToken) read(0); }

    public void beginArray() { read(1); }

    public void endArray() { read(2); }

    public void beginObject() { read(3); }

    public void endObject() { read(4); }

    public String nextName() { return (String) read(5); }

    public void nextNull() { read(6); }

    // 0 peek, 1-4 begin/end array/object, 5 name, 6 null, 7 string, 8 boolean, 9 number (Integer, Long or Double).
    public Object read(int op) {
        try {
            switch (op) {
                case 0: return in.peek();
                case 1: in.beginArray(); return null;
                case 2: in.endArray(); return null;
                case 3: in.beginObject(); return null;
                case 4: in.endObject(); return null;
                case 5: return in.nextName();
                case 6: in.nextNull(); return null;
                case 7: return in.nextString();
                case 8: return in.nextBoolean();
                default:
                    String text = in.nextString();
                    try {
                        long value = Long.parseLong(text);
                        return value == (int) value ? (Object) (int) value : (Object) value;
                    } catch (NumberFormatException e) {
                        return Double.valueOf(text);
                    }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
