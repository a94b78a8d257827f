/*
 * A TypeHolder that produces a result object from a given RemoteCall.
 */
package com;

public interface ResponseAdapter extends TypeHolder {
    Object awaitCancellable(RemoteCall call);
}
