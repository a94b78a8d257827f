/*
 * Lets callers walk a JSON stream token by token without declaring IOException. Each overridden
 * read method calls gson's own version and rethrows any IOException inside an
 * UncheckedIOException, so callers catch that type and getCause returns the original failure.
 * Malformed input therefore surfaces wrapped around gson's MalformedJsonException, while a wrong
 * token type still arrives unwrapped as gson's IllegalStateException.
 */
package com;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

// gson's JSON reader with its read failures as unchecked exceptions.
public final class ValueReader extends JsonReader {
    public ValueReader(Reader in) {
        super(in);
    }

    /**
     * Returns the wrapper instead of throwing it, so each override can write throw fail(e) and the
     * compiler sees every path end in a return or a throw.
     */
    private static UncheckedIOException fail(IOException e) {
        return new UncheckedIOException(e);
    }

    /**
     * Only the methods overridden here are unchecked. Inherited ones such as skipValue, nextInt,
     * nextLong and close still declare IOException when called through this type.
     */
    @Override public JsonToken peek() { try { return super.peek(); } catch (IOException e) { throw fail(e); } }
    @Override public boolean hasNext() { try { return super.hasNext(); } catch (IOException e) { throw fail(e); } }
    @Override public void nextNull() { try { super.nextNull(); } catch (IOException e) { throw fail(e); } }
    @Override public boolean nextBoolean() { try { return super.nextBoolean(); } catch (IOException e) { throw fail(e); } }
    @Override public double nextDouble() { try { return super.nextDouble(); } catch (IOException e) { throw fail(e); } }
    @Override public String nextString() { try { return super.nextString(); } catch (IOException e) { throw fail(e); } }
    @Override public String nextName() { try { return super.nextName(); } catch (IOException e) { throw fail(e); } }
    @Override public void beginObject() { try { super.beginObject(); } catch (IOException e) { throw fail(e); } }
    @Override public void endObject() { try { super.endObject(); } catch (IOException e) { throw fail(e); } }
    @Override public void beginArray() { try { super.beginArray(); } catch (IOException e) { throw fail(e); } }
    @Override public void endArray() { try { super.endArray(); } catch (IOException e) { throw fail(e); } }
}
