// Stand-in for the error-reporting SDK's date provider: p() gives the current timestamp.
package io.sentry;

public interface g2 {
    f2 p();
}
