/*
 * Dialog button handler that acts by kind: reconnect from settings, open the store page, or
 * forward to a view click listener; any other kind does nothing. Each branch casts target, so the
 * target's type must match its kind.
 */
package com;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public DialogActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
                // Settings' reconnect dialog: sends the reconnect action to the service.
                ((com.selbenia.ui.SettingsActivity) this.target).sendServiceCommand();
                return;
            case 2: {
                // The server message's update button opens the app's store page.
                Activity activity = (Activity) this.target;
                String pkg = activity.getPackageName();
                try {
                    // The market scheme opens the store app; if no app handles it,
                    // ActivityNotFoundException falls back to the web page.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
                }
                return;
            }
            case 3:
                ((android.view.View.OnClickListener) this.target).onClick(null);
                return;
            default:
                return;
        }
    }
}
