// Stand-in for the error-reporting SDK's options source; the app only hands it on.
package io.sentry;

public class d3 {
}
