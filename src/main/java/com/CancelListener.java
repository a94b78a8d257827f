package com;

import android.content.DialogInterface;

import com.selbenia.ui.MainActivity;

/** Backing out of the privacy-policy dialog leaves the app without consent. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public CancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }
}
