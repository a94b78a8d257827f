/*
 * Sends clicks from the main screen and its navigation drawer to MainActivity, choosing the action
 * by the kind set at construction. Drawer rows close the drawer before they act. The connect
 * button asks the connection manager for the current state. When connected or connecting, it sends
 * a service action and shows DISCONNECTED. Otherwise it requests VPN permission, which leads to
 * connecting.
 */
package com;

import android.content.Intent;
import android.view.Gravity;

import com.selbenia.R;
import com.selbenia.ui.EmailActivity;
import com.selbenia.ui.MainActivity;
import com.selbenia.ui.SettingsActivity;

/** 0 connect/disconnect, 1-2 locations icon, 3 menu icon, drawer rows: 4 login, 5 locations, 6 settings, 7 invite. */
public final class MainClickListener implements android.view.View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(android.view.View view) {
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                if (activity.connectionManager.isConnectedOrConnecting()) {
                    activity.sendServiceAction("HACWaY");
                    // The state is set right after the action is sent, without waiting for the
                    // service to report back.
                    activity.setConnectionState(ConnectionState.DISCONNECTED);
                } else {
                    activity.requestVpnPermission();
                }
                return;
            case 1:
            // Kinds 1 and 2 do the same thing.
            case 2:
                activity.showLocations();
                return;
            case 3:
                activity.drawerLayout.openDrawer(Gravity.START);
                return;
            case 4:
                activity.drawerLayout.closeDrawers();
                // The email screen opens only when the stored email token is empty or missing.
                // With a token, this row only closes the drawer.
                if (activity.prefs.preferences.getString(AppConstants.KEY_EMAIL_TOKEN, "").isEmpty()) {
                    activity.startActivity(new Intent(activity, EmailActivity.class));
                }
                return;
            case 5:
                activity.drawerLayout.closeDrawers();
                activity.showLocations();
                return;
            case 6:
                activity.drawerLayout.closeDrawers();
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                return;
            // Every kind not listed above, including 7, shares an invite. It is plain text holding
            // the store link built from the package name, sent through a chooser titled with the
            // invite string.
            default:
                activity.drawerLayout.closeDrawers();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.invite_text, "https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                activity.startActivity(Intent.createChooser(share, activity.getString(R.string.invite)));
        }
    }
}
