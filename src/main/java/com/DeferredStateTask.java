/*
 * Runnable that either promotes a holder's pending value to current (mode 0) or clears the pending
 * value (any other mode).
 */
package com;

public final class DeferredStateTask implements Runnable {
    public final int mode;
    public final StateHolder owner;

    public DeferredStateTask(StateHolder holder, int mode) {
        this.mode = mode;
        this.owner = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        StateHolder holder = this.owner;
        // Mode 0 copies pending into current and leaves pending as it was. Every other mode only
        // nulls pending.
        switch (i) {
            case 0:
                holder.current = holder.pending;
                break;
            default:
                holder.pending = null;
                break;
        }
    }
}
