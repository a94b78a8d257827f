/*
 * Flips a settings switch on click and saves the new value. Type 0 stores the vibrate flag. Any
 * other type stores the bypass-local-traffic flag and then asks the user to reconnect.
 */
package com;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.selbenia.ui.SettingsActivity;

public final class ToggleClickListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final MaterialSwitch toggle;
    public final int type;

    public ToggleClickListener(SettingsActivity activity, MaterialSwitch toggle, int type) {
        this.activity = activity;
        this.toggle = toggle;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // The new value is the opposite of the switch's current state.
        final boolean checked = !this.toggle.isChecked();
        this.toggle.setChecked(checked);
        if (this.type == 0) {
            // apply writes in the background and returns at once; vibration needs no reconnect, so
            // the method returns here.
            this.activity.prefs.preferences.edit().putBoolean(AppConstants.KEY_VIBRATE, checked).apply();
            return;
        }
        // Bypassing local traffic changes the routes, which apply on the next connection.
        this.activity.prefs.preferences.edit().putBoolean(AppConstants.KEY_BYPASS_LOCAL_TRAFFIC, checked).apply();
        this.activity.showReconnectDialog();
    }
}
