package com;

import com.selbenia.ui.EmailActivity;

// Replies to the code confirmation: 0 the server rejected the code (400), 1 it sent no token.
public final class EmailUiTask implements Runnable {
    public final ResultCallback callback;
    public final int type;

    public EmailUiTask(ResultCallback callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public final void run() {
        final EmailActivity activity = (EmailActivity) this.callback.payload;
        if (this.type == 0) {
            activity.showCodeError();
            return;
        }
        new ServiceRunnable(20, activity).run();
    }
}
