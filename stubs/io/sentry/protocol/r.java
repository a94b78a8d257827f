// Stand-in for the error-reporting SDK's exception value: r type, s message, t module, u thread id, v stack trace, w mechanism.
package io.sentry.protocol;

public final class r {
    public String r;
    public String s;
    public String t;
    public Long u;
    public x v;
    public k w;
}
