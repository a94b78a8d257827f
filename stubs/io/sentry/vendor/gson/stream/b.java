// Stand-in for the error-reporting SDK's vendored streaming JSON writer: compact JSON to a Writer.
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

public class b {
    // Scope stack s with size t: 1 empty array, 2 array, 3 empty object, 4 after a name, 5 object, 6 empty document, 7 done.
    public final Writer r;
    public int[] s = new int[32];
    public int t;
    public String u;

    public b(Writer out) {
        this.r = out;
        push(6);
    }

    private void push(int scope) {
        if (t == s.length) s = Arrays.copyOf(s, t * 2);
        s[t++] = scope;
    }

    // Writes the pending name u, if any.
    public final void d0() throws IOException {
        if (u == null) return;
        int top = s[t - 1];
        if (top == 5) r.write(',');
        else if (top != 3) throw new IllegalStateException("Nesting problem.");
        s[t - 1] = 4;
        string(u);
        u = null;
    }

    // Writes what must come before a value and moves the scope on.
    public final void a() throws IOException {
        switch (s[t - 1]) {
            case 6: s[t - 1] = 7; break;
            case 1: s[t - 1] = 2; break;
            case 2: r.write(','); break;
            case 4: r.write(':'); s[t - 1] = 5; break;
            default: throw new IllegalStateException("Nesting problem.");
        }
    }

    // Closes the array or object on top of the stack.
    public final b b(int empty, int nonempty, char close) throws IOException {
        int top = s[t - 1];
        if (top != nonempty && top != empty || u != null) throw new IllegalStateException("Nesting problem.");
        t--;
        r.write(close);
        return this;
    }

    public final b open(int empty, char open) throws IOException {
        d0();
        a();
        push(empty);
        r.write(open);
        return this;
    }

    public final b name(String name) {
        if (name == null) throw new NullPointerException("name == null");
        if (u != null || t == 0) throw new IllegalStateException();
        u = name;
        return this;
    }

    public final b l() throws IOException {
        return raw("null");
    }

    public final b value(String value) throws IOException {
        if (value == null) return l();
        d0();
        a();
        string(value);
        return this;
    }

    public final b value(Number value) throws IOException {
        if (value == null) return l();
        String text = value.toString();
        if (text.equals("NaN") || text.endsWith("Infinity")) throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
        return raw(text);
    }

    public final b raw(String text) throws IOException {
        d0();
        a();
        r.write(text);
        return this;
    }

    private void string(String value) throws IOException {
        r.write('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '"' || c == '\\') {
                r.write('\\');
                r.write(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                r.write(c == '\n' ? "\\n" : c == '\t' ? "\\t" : c == '\r' ? "\\r" : String.format("\\u%04x", (int) c));
            } else {
                r.write(c);
            }
        }
        r.write('"');
    }
}
