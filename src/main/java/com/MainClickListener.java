package com;

import android.content.Intent;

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
        MainActivity a = this.activity;
        switch (this.kind) {
            case 0:
                if (a.connectionManager.isConnectedOrConnecting()) {
                    a.sendServiceAction("HACWaY");
                    a.setConnectionState(ConnectionState.DISCONNECTED);
                } else {
                    a.requestVpnPermission();
                }
                return;
            case 1:
            case 2:
                a.showLocations();
                return;
            case 3:
                a.drawerLayout.openDrawer(8388611);
                return;
            case 4:
                a.drawerLayout.closeDrawers();
                if (a.prefs.preferences.getString(AppConstants.KEY_EMAIL_TOKEN, "").isEmpty()) {
                    a.startActivity(new Intent(a, EmailActivity.class));
                }
                return;
            case 5:
                a.drawerLayout.closeDrawers();
                a.showLocations();
                return;
            case 6:
                a.drawerLayout.closeDrawers();
                a.startActivity(new Intent(a, SettingsActivity.class));
                return;
            default:
                a.drawerLayout.closeDrawers();
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, a.getString(R.string.invite_text, "https://play.google.com/store/apps/details?id=" + a.getPackageName()));
                a.startActivity(Intent.createChooser(share, a.getString(R.string.invite)));
        }
    }
}
