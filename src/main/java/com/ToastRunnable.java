/*
 * Shows its message as a long toast when run; type is stored, but run does not read it.
 */
package com;

import android.content.Context;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final Context context;
    public final int type;
    public final String message;

    public ToastRunnable(Context context, int type, String message) {
        this.context = context;
        this.type = type;
        this.message = message;
    }

    @Override
    public final void run() {
        // A toast needs a thread with a looper, so post this runnable to the main thread when it
        // comes from a worker.
        Toast.makeText(this.context, this.message, Toast.LENGTH_LONG).show();
    }
}
