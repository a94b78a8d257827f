package com;

// The crash reporter's start time and its log worker.
public final class CrashCore {
    public final long startTimeMillis = System.currentTimeMillis();
    public final CrashLogWorker logWorker;

    public CrashCore(CrashLogWorker logWorker) {
        this.logWorker = logWorker;
    }
}
