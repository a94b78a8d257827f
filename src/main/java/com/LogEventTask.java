/*
 * Carries a timestamp and a message so they can be appended to the worker's log whenever run is
 * called.
 */
package com;

// Writes one line to the crash log.
public final class LogEventTask implements Runnable {
    public final CrashLogWorker worker;
    public final long time;
    public final String message;

    public LogEventTask(CrashLogWorker worker, long time, String message) {
        this.worker = worker;
        this.time = time;
        this.message = message;
    }

    @Override
    public final void run() {
        // worker.log must already exist when the task runs.
        worker.log.write(time, message);
    }
}
