/*
 * Lets the user pick a protocol from names in a single-choice dialog. Clicking the view opens the
 * dialog with the stored index checked. Choosing a different item saves its index, updates the
 * label and asks whether to reconnect.
 */
package com;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.selbenia.ui.SettingsActivity;

public final class ProtocolClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    public final TextView protocolView;
    public final SettingsActivity activity;
    public final String[] names;

    public ProtocolClickListener(TextView protocolView, SettingsActivity activity, String[] names) {
        this.protocolView = protocolView;
        this.activity = activity;
        this.names = names;
    }

    @Override
    public final void onClick(View view) {
        // The stored index defaults to 0 when unset, so the first name is checked.
        new AlertDialog.Builder(this.activity)
            .setSingleChoiceItems(this.names, this.activity.prefs.preferences.getInt(AppConstants.KEY_PROTOCOL, 0), this)
            .show();
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Picking the index already stored only closes the dialog, so no reconnect prompt appears.
        if (which == this.activity.prefs.preferences.getInt(AppConstants.KEY_PROTOCOL, 0)) {
            return;
        }
        this.activity.prefs.preferences.edit().putInt(AppConstants.KEY_PROTOCOL, which).apply();
        // which indexes the same names array the dialog showed, so it always matches the label.
        this.protocolView.setText(this.names[which]);
        this.activity.showReconnectDialog();
    }
}
