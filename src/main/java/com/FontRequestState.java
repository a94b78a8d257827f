package com;

import java.util.concurrent.Executor;

// A font request to one provider; the load is handed to the executor set under the lock.
public final class FontRequestState {
    public final Object lock = new Object();
    public final String authority;
    public Executor executor;

    public FontRequestState(String authority) {
        this.authority = authority;
    }

    public final void load(FontStatusListener listener) {
        Executor target;
        synchronized (this.lock) {
            target = this.executor;
        }
        target.execute(listener::loaded);
    }
}
