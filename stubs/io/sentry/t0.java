// Stand-in for the error-reporting SDK's reader step: kind 0 reads a string, 1 a boolean.
package io.sentry;

public final class t0 implements v0 {
    public final b1 reader;
    public final int kind;

    public t0(b1 reader, int kind) {
        this.reader = reader;
        this.kind = kind;
    }

    @Override
    public Object d() {
        return reader.r(kind == 0 ? 7 : 8);
    }
}
