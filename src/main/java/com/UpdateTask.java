/*
 * Carries a target, an argument and a completion source into run, which casts target and argument
 * according to kind. The first constructor fixes kind 0, with the manager as target and the
 * package name as argument.
 */
package com;

/**
 * kind 0: ask the store for update info; 1: ask it to complete a downloaded update; 2: run a
 * request on the store's thread, failing the task if it throws.
 */
public final class UpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final TaskCompletionSource source;
    public final Object argument;

    public UpdateTask(UpdateManager manager, TaskCompletionSource source, String packageName, TaskCompletionSource same) {
        this.kind = 0;
        this.target = manager;
        this.source = source;
        this.argument = packageName;
    }

    /**
     * The target and argument must match kind: a manager and a package name for 0 and 1, and a
     * Runnable argument for any other kind. Otherwise run throws ClassCastException.
     */
    public UpdateTask(Object target, TaskCompletionSource source, TaskCompletionSource same, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Needs a manager built with a context. When store is null, as in
                // UpdateManager.LOG, this line throws NullPointerException before the source is
                // touched.
                int[] info = ((UpdateManager) this.target).store.requestUpdateInfo((String) this.argument);
                this.source.setResult(info);
                return;
            }
            case 1:
                if (((UpdateManager) this.target).store.completeUpdate((String) this.argument)) {
                    this.source.setResult(null);
                } else {
                    this.source.setException(new IllegalStateException("No downloaded update to complete."));
                }
                return;
            default:
                // Only a RuntimeException is handed to the source; an Error propagates to the
                // thread that runs this task.
                try {
                    ((Runnable) this.argument).run();
                } catch (RuntimeException e) {
                    this.source.setException(e);
                }
        }
    }
}
