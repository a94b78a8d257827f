package com;

import android.app.Activity;

import com.selbenia.R;
import com.selbenia.ui.MainActivity;

/**
 * MainActivity's listener: connection states from the state holder, the VPN-consent result,
 * update install states, and (as the locations adapter) the picked location's activity.
 */
public final class StateListener implements ConnectionStateListener, ActivityResultCallback, UpdateStateListener {
    public final MainActivity activity;

    public StateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(final ConnectionState state) {
        this.activity.runOnUiThread(() -> this.activity.setConnectionState(state));
    }

    @Override
    public final void onChanged(Object result) {
        if (((ActivityResultData) result).resultCode == Activity.RESULT_OK) {
            this.activity.startConnecting();
        } else {
            this.activity.setConnectionState(ConnectionState.DISCONNECTED);
        }
    }

    /** 11 is a downloaded update: offer to install it. */
    @Override
    public final void onStateUpdate(int installStatus) {
        if (installStatus == 11) {
            new AlertDialogBuilder(this.activity)
                    .setMessage(this.activity.getString(R.string.update_downloaded))
                    .setPositiveButton(this.activity.getString(R.string.update), new DialogActionListener(new ConnectClickListener(), 3))
                    .show();
        }
    }
}
