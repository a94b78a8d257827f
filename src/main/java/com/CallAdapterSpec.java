/*
 * Turns a RemoteCall into the form callers receive, and reports the response type it adapts.
 */
package com;

import java.lang.reflect.Type;

public interface CallAdapterSpec {
    Object adapt(RemoteCall call);

    Type getResponseType();
}
