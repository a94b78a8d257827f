// Stand-in for the error-reporting SDK's name frame of the JSON tree builder.
package io.sentry;

public final class z0 implements w0 {
    public final String a;

    public z0(String a) {
        this.a = a;
    }

    @Override
    public Object getValue() {
        return a;
    }
}
