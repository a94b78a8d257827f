package com;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Kind 0 posts to the handler of its ServerHolder (type 4), any other kind to the main looper.
public final class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object owner;

    public MainThreadExecutor(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void execute(Runnable runnable) {
        Handler handler = kind == 0 ? (Handler) ((ServerHolder) owner).second : new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }
}
