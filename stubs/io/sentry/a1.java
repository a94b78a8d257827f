// Stand-in for the error-reporting SDK's single-value frame of the JSON tree builder.
package io.sentry;

public final class a1 implements w0 {
    public final Object a;

    public a1(Object a) {
        this.a = a;
    }

    @Override
    public Object getValue() {
        return a;
    }
}
