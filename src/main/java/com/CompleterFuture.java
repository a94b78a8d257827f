/*
 * Links a CompletableFuture and its completer in both directions.
 */
package com;

import java.util.concurrent.CompletableFuture;

// The future a FutureCompleter completes.
public final class CompleterFuture extends CompletableFuture<Object> {
    public final FutureCompleter completer;

    public CompleterFuture(FutureCompleter completer) {
        this.completer = completer;
        // Construction writes this future into the completer and replaces any future it held
        // before.
        completer.future = this;
    }
}
