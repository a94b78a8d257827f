/*
 * Service callback that forwards connection outcomes to its client's progress callbacks.
 */
package com;

public final class SharedFlowCollector extends ServiceCallback {
    public final GmsClientBase source;

    public SharedFlowCollector(GmsClientBase client, int type) {
        super(client, type, null);
        this.source = client;
    }

    @Override
    public final void emitValue(ConnectionOutcome outcome) {
        GmsClientBase client = this.source;
        client.progressCallbacks.onServiceBinding(outcome);
        System.currentTimeMillis();
    }

    @Override
    public final boolean isReady() {
        this.source.progressCallbacks.onServiceBinding(ConnectionOutcome.SUCCESS);
        return true;
    }
}
