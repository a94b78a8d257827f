// Stand-in for the error-reporting SDK's JSON tree-building frame.
package io.sentry;

public interface w0 {
    Object getValue();
}
