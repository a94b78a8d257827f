// Stand-in for the error-reporting SDK's vendored streaming JSON writer: compact JSON to a Writer.
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

/**
 * Unlike Gson's JsonWriter, this stub has no indent, lenient, HTML-safe or serialize-nulls
 * settings, no flush, and no close that rejects an incomplete document.
 */
public class JsonWriter {
    // Scope stack with its size: 1 empty array, 2 array, 3 empty object, 4 after a name, 5 object, 6 empty document, 7 done.
    public final Writer out;
    public int[] stack = new int[32];
    public int stackSize;
    public String deferredName;

    public JsonWriter(Writer out) {
        this.out = out;
        push(6);
    }

    private void push(int scope) {
        if (stackSize == stack.length) stack = Arrays.copyOf(stack, stackSize * 2);
        stack[stackSize++] = scope;
    }

    // Writes the pending name, if any.
    public final void writeDeferredName() throws IOException {
        if (deferredName == null) return;
        int top = stack[stackSize - 1];
        if (top == 5) out.write(',');
        else if (top != 3) throw new IllegalStateException("Nesting problem.");
        stack[stackSize - 1] = 4;
        string(deferredName);
        deferredName = null;
    }

    // Writes what must come before a value and moves the scope on.
    public final void beforeValue() throws IOException {
        switch (stack[stackSize - 1]) {
            case 6: stack[stackSize - 1] = 7; break;
            case 1: stack[stackSize - 1] = 2; break;
            case 2: out.write(','); break;
            case 4: out.write(':'); stack[stackSize - 1] = 5; break;
            default: throw new IllegalStateException("Nesting problem.");
        }
    }

    // Closes the array or object on top of the stack.
    public final JsonWriter close(int empty, int nonempty, char close) throws IOException {
        int top = stack[stackSize - 1];
        if (top != nonempty && top != empty || deferredName != null) throw new IllegalStateException("Nesting problem.");
        stackSize--;
        out.write(close);
        return this;
    }

    public final JsonWriter open(int empty, char open) throws IOException {
        writeDeferredName();
        beforeValue();
        push(empty);
        out.write(open);
        return this;
    }

    public final JsonWriter name(String name) {
        if (name == null) throw new NullPointerException("name == null");
        if (deferredName != null || stackSize == 0) throw new IllegalStateException();
        deferredName = name;
        return this;
    }

    public final JsonWriter nullValue() throws IOException {
        return raw("null");
    }

    public final JsonWriter value(String value) throws IOException {
        if (value == null) return nullValue();
        writeDeferredName();
        beforeValue();
        string(value);
        return this;
    }

    public final JsonWriter value(Number value) throws IOException {
        if (value == null) return nullValue();
        String text = value.toString();
        if (text.equals("NaN") || text.endsWith("Infinity")) throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
        return raw(text);
    }

    public final JsonWriter raw(String text) throws IOException {
        writeDeferredName();
        beforeValue();
        out.write(text);
        return this;
    }

    private void string(String value) throws IOException {
        out.write('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                out.write('\\');
                out.write(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                out.write(c == '\n' ? "\\n" : c == '\t' ? "\\t" : c == '\r' ? "\\r" : String.format("\\u%04x", (int) c));
            } else {
                out.write(c);
            }
        }
        out.write('"');
    }
}
