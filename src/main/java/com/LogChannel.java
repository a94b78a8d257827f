/*
 * Joins a message and up to three arguments into one line and prints it to Android's log under the
 * tag "Measurement" at this channel's priority.
 */
package com;

import android.util.Log;

// One log level of the measurement logger: the message, then its arguments.
public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public final void log(String message) {
        write(message);
    }

    public final void log(Object arg, String message) {
        write(message, arg);
    }

    /**
     * The message is the last parameter here but the first in the four-argument overload.
     */
    public final void log(Object arg1, Object arg2, String message) {
        write(message, arg1, arg2);
    }

    public final void log(String message, Object arg1, Object arg2, Object arg3) {
        write(message, arg1, arg2, arg3);
    }

    private void write(String message, Object... args) {
        StringBuilder text = new StringBuilder(message);
        for (int i = 0; i < args.length; i++) {
            // The first argument follows ": " and later ones follow ", ". For example, log(a, b,
            // "Msg") prints "Msg: a, b".
            text.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        Log.println(priority, "Measurement", text.toString());
    }
}
