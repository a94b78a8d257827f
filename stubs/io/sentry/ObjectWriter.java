// Stand-in for the error-reporting SDK's object writer type (com.ObjectJsonWriter implements it).
package io.sentry;

public interface ObjectWriter {
}
