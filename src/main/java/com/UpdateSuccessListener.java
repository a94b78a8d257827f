/*
 * Reads the update info as an int pair and takes at most one action. It either relays install
 * status 11 to the holder's listener on the UI thread, or it opens this app's market details link
 * for result code 6745.
 */
package com;

import android.content.Intent;
import android.net.Uri;

import com.selbenia.ui.MainActivity;

/** Handles the update info: a downloaded update is offered for install, an available one is started. */
public final class UpdateSuccessListener {
    public final UpdateHolder holder;
    public final int kind;
    public final MainActivity activity;

    public UpdateSuccessListener(UpdateHolder holder, int kind, MainActivity activity) {
        this.holder = holder;
        this.kind = kind;
        this.activity = activity;
    }

    public final void onSuccess(Object result) {
        int[] info = (int[]) result;
        // The listener is read once here, so the UI-thread lambda uses this value even if
        // holder.listener changes later.
        UpdateStateListener listener = this.holder.listener;
        // Install status is checked before availability, so info {2, 11} only notifies and opens
        // nothing.
        if (info[1] == 11) {
            if (listener != null) {
                this.activity.runOnUiThread(() -> listener.onStateUpdate(11));
            }
        } else if (info[0] == 2) {
            this.holder.pendingResult = listener;
            this.activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())), 6745);
        }
    }
}
