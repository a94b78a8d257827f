/*
 * Handles clicks and activity results for the settings screen, with type choosing the action. A
 * click can close the screen, open the system notification or VPN settings, pick the night mode or
 * request deletion of personal data. It can also edit the excluded IP list or launch the
 * split-apps screen through the activity's result launcher. As a result callback, it shows the
 * reconnect dialog when a launched screen returns successfully.
 */
package com;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.selbenia.ui.SettingsActivity;
import com.selbenia.ui.SettingsSplitAppsActivity;

import java.util.ArrayList;
import java.util.List;

public final class SettingsClickListener implements ActivityResultCallback, View.OnClickListener
{
    public final int type;
    public final SettingsActivity activity;
    
    public SettingsClickListener(final SettingsActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final int type = this.type;
        final SettingsActivity activity = this.activity;
        switch (type) {
            default: {
                final ActivityResultData result = (ActivityResultData)o;
                final int defaultFlags = SettingsActivity.DEFAULT_STATE;
                // -1 is Activity.RESULT_OK, and other result codes are ignored.
                if (result.resultCode == -1) {
                    activity.showReconnectDialog();
                }
                break;
            }
            case 0: {
                final ActivityResultData result = (ActivityResultData)o;
                final int defaultFlags2 = SettingsActivity.DEFAULT_STATE;
                if (result.resultCode == -1) {
                    activity.showReconnectDialog();
                    break;
                }
                break;
            }
        }
    }

    @Override
    public final void onClick(final View view) {
        final SettingsActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.finish();
                return;
            case 1:
                // Opens the notification settings page for this app's own package.
                activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
                return;
            case 2:
                activity.startActivity(new Intent(Settings.ACTION_VPN_SETTINGS));
                return;
            case 3: {
                // Night modes: follow system, light, dark.
                final int[] modes = {-1, 1, 2};
                // The stored mode becomes a checked index: 1 and 2 map to themselves, and -1 or
                // any other value maps to 0. Picking index 0 stores -1. This relies on the
                // themeModes array listing its entries in the same order as modes.
                final int current = activity.prefs.preferences.getInt(AppConstants.KEY_THEME_MODE, -1);
                new AlertDialog.Builder(activity).setSingleChoiceItems(
                    activity.getResources().getStringArray(com.selbenia.R.array.themeModes),
                    current == 1 ? 1 : current == 2 ? 2 : 0, (dialog, which) -> {
                        // Selecting an item saves, dismisses and applies the mode at once, with no
                        // separate confirm button.
                        activity.prefs.preferences.edit().putInt(AppConstants.KEY_THEME_MODE, modes[which]).apply();
                        dialog.dismiss();
                        ThemeHelper.applyNightMode(modes[which]);
                    }).show();
                return;
            }
            case 4:
                // Sends the deletion request keyed by the stored device id, and the reply goes to
                // a ResultCallback of type 3.
                Formatter.apiFactory().createApi().deletePersonalData(activity.prefs.getDeviceId())
                    .enqueue(new ResultCallback(3, activity));
                return;
            case 5: {
                // The excluded IPs, one a line; the summary view holds the current list.
                final EditText editText = new EditText(activity);
                // The list is read from the tag of the excludedIps view, and with no tag the
                // editor starts empty.
                final Object current = activity.findViewById(com.selbenia.R.id.excludedIps).getTag();
                if (current != null) {
                    editText.setText(String.join("\n", (List<String>) current));
                }
                new AlertDialogBuilder(activity)
                    .setTitle(activity.getString(com.selbenia.R.string.settingsExcludedIps))
                    .setView(editText)
                    .setNegativeButton(activity.getString(com.selbenia.R.string.cancel), null)
                    .setPositiveButton(activity.getString(com.selbenia.R.string.save), (dialog, which) -> {
                        final List<String> ips = new ArrayList<>();
                        // Entries may be separated by any run of whitespace or commas. Empty
                        // tokens, such as the one a leading separator produces, are dropped, so
                        // the text " a, b\nc" yields a, b and c.
                        for (String line : editText.getText().toString().split("[\\s,]+")) {
                            if (!line.isEmpty()) ips.add(line);
                        }
                        // The database write runs on a new thread off the UI thread, and the
                        // reconnect dialog is shown without waiting for the write to finish.
                        new Thread(() -> activity.database.excludeIpDao().replaceAll(ips)).start();
                        activity.showReconnectDialog();
                    }).show();
                return;
            }
            default:
                // Any other type opens the split-apps screen through splitAppsLauncher.
                activity.splitAppsLauncher.launch(new Intent(activity, SettingsSplitAppsActivity.class));
        }
    }
}
