// Stand-in for the error-reporting SDK's reader step that yields one JSON value.
package io.sentry;

public interface v0 {
    Object d();
}
