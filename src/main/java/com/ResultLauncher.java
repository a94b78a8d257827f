/*
 * Starts an activity for a result: launch has the contract build the intent that is actually sent,
 * and tags it with requestCode, which comes back with the reply.
 */
package com;

import android.content.Intent;

public final class ResultLauncher {
    public final BaseActivity activity;
    public final int requestCode;
    public final ActivityResultCallback callback;
    public final StartForResultContract contract;

    public ResultLauncher(BaseActivity activity, int requestCode, ActivityResultCallback callback, StartForResultContract contract) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
        this.contract = contract;
    }

    public final void launch(Intent intent) {
        this.activity.startActivityForResult(this.contract.createIntent(intent), this.requestCode);
    }
}
