/*
 * Handles two kinds of click, chosen by type. Type 0 copies a check box's state into its AppEntry,
 * adds or removes the package in split_apps on a new thread, and sets the activity result to OK.
 * Any other type flips the allowed-apps mode, renames the title and asks the user to reconnect.
 */
package com;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.selbenia.AndroidApplication;
import com.selbenia.ui.SettingsActivity;
import com.selbenia.ui.SettingsSplitAppsActivity;

// 0: an app row's check box in the split apps list (view tag: its AppEntry); 1: the allowed/excluded
// mode switch in settings, with the title it names.
public final class SplitAppsClickListener implements View.OnClickListener {
    public final Object owner;
    public final int type;
    public final TextView titleView;

    public SplitAppsClickListener(Object owner, int type, TextView titleView) {
        this.owner = owner;
        this.type = type;
        this.titleView = titleView;
    }

    @Override
    public final void onClick(View view) {
        if (this.type == 0) {
            final SettingsSplitAppsActivity activity = (SettingsSplitAppsActivity) this.owner;
            final AppEntry entry = (AppEntry) view.getTag();
            // The entry is updated at once on this thread, before the database write starts.
            entry.isExcluded = ((CompoundButton) view).isChecked();
            final var dao = AndroidApplication.instance.database.splitAppDao();
            // Each click starts its own thread for the DAO write.
            new Thread(() -> {
                if (entry.isExcluded) dao.insert(entry.packageName);
                else dao.delete(entry.packageName);
            }).start();
            // Set to OK on any change, whether the box was checked or unchecked.
            activity.setResult(Activity.RESULT_OK);
            return;
        }
        final SettingsActivity activity = (SettingsActivity) this.owner;
        // Reads the current mode and stores its opposite.
        final boolean allowed = !activity.prefs.isAllowedAppsMode();
        activity.prefs.setAllowedAppsMode(allowed);
        this.titleView.setText(activity.getString(
            allowed ? com.selbenia.R.string.settingsAllowedApps : com.selbenia.R.string.settingsExcludedApps));
        // The new mode takes effect through the reconnect prompt.
        activity.showReconnectDialog();
    }
}
