/*
 * Toggles split tunnelling when its row is clicked. It flips the switch, saves the new value,
 * shows or hides the excluded-IP and excluded-apps rows together, and asks the user to reconnect.
 */
package com;

import android.view.View;
import android.widget.ScrollView;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.selbenia.ui.SettingsActivity;

public final class SplitToggleListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final View excludeIpLayout;
    public final View excludeAppsLayout;
    public final ScrollView scrollView;
    public final MaterialSwitch toggle;

    public SplitToggleListener(SettingsActivity activity, View excludeIpLayout, View excludeAppsLayout,
                               ScrollView scrollView, MaterialSwitch toggle) {
        this.activity = activity;
        this.excludeIpLayout = excludeIpLayout;
        this.excludeAppsLayout = excludeAppsLayout;
        this.scrollView = scrollView;
        this.toggle = toggle;
    }

    @Override
    public final void onClick(View view) {
        // The new value is the opposite of the switch's state before the click, so the switch and
        // the saved setting stay the same.
        final boolean enabled = !this.toggle.isChecked();
        this.toggle.setChecked(enabled);
        // Saved before the rows change, so the prompt below applies the stored value.
        this.activity.prefs.setSplitTunnelingEnabled(enabled);
        this.excludeIpLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        this.excludeAppsLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (enabled) {
            // Brings the rows that just appeared into view.
            this.scrollView.post(() -> this.scrollView.fullScroll(View.FOCUS_DOWN));
        }
        // The prompt shows whether the feature was turned on or off.
        this.activity.showReconnectDialog();
    }
}
