/*
 * Once consent is stored, the start-up work begins in order: a service action, a message fetch for
 * the stored server, the optional email screen and an update check.
 */
package com;

import android.content.Intent;
import android.view.View;

import com.selbenia.ui.EmailActivity;
import com.selbenia.ui.MainActivity;

/** Agree in the privacy-policy dialog: stores consent and runs the consented start path. */
public final class AgreeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AppAlertDialog dialog;
    public final int kind;

    public AgreeClickListener(MainActivity activity, AppAlertDialog dialog, int kind) {
        this.activity = activity;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        // apply() writes to disk asynchronously, but the in-memory value changes at once, so later
        // reads of the flag already see true.
        activity.prefs.preferences.edit().putBoolean(AppConstants.KEY_PP_ACCEPTED, true).apply();
        this.dialog.dismiss();
        activity.sendServiceAction("sXsmwC");
        // An empty stored server name means none was chosen yet, so no message is requested.
        if (!activity.prefs.preferences.getString(AppConstants.KEY_SELECTED_SERVER, "").isEmpty()) {
            Formatter.apiFactory().createApi()
                    .fetchMessage(new ServerMessageRequest(activity.prefs.getServerAddress()))
                    .enqueue(new ResultCallback(2, activity));
        }
        if (activity.prefs.preferences.getBoolean(AppConstants.KEY_NEED_EMAIL, false)) {
            activity.startActivity(new Intent(activity, EmailActivity.class));
        }
        UpdateHolder holder = UpdateHolder.getInstance();
        AppUpdateHelper helper = Formatter.createUpdateManager(activity);
        // The helper is stored on the shared holder before update info is requested, so it is
        // already set when the success listener, which receives the holder, runs.
        holder.helper = helper;
        helper.requestUpdateInfo().addOnSuccessListener(ExecutorProvider.directExecutor, new UpdateSuccessListener(holder, 6, activity));
    }
}
