package com;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards the end of a font load to its callback, then shuts down the thread pool. The finally
 * block makes sure the pool is shut down even when the callback throws.
 */
public final class FontStatusListener {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public FontStatusListener(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public final void loaded() {
        try {
            this.callback.loaded();
        } finally {
            this.executor.shutdown();
        }
    }
}
