/*
 * Shows the shared connection state on a TV card and starts a connection on request. The
 * constructor takes the holder's first listener slot and shows the current state. connect asks for
 * VPN consent only when nothing is connected or connecting. Once VpnService.prepare needs no
 * consent, or the consent screen returns RESULT_OK, the same start action goes to
 * AndroidCmdService and the card shows connecting at once. Later state changes arrive through
 * onStateChanged and are moved to the UI thread before the text is set.
 */
package com.selbenia.tv;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.view.View;
import android.widget.TextView;

import com.ActivityResultCallback;
import com.ActivityResultData;
import com.ClickDispatcher;
import com.ConnectionState;
import com.ConnectionStateListener;
import com.Preferences;
import com.ResourceCache;
import com.ResultLauncher;
import com.ServerHolder;
import com.StartForResultContract;
import com.selbenia.AndroidApplication;
import com.selbenia.R;
import com.selbenia.services.AndroidCmdService;

/** The TV server card: shows the connection state and toggles the connection on click. */
public final class TvServerCardFragment implements ConnectionStateListener, ActivityResultCallback {
    public final TvMainActivity activity;
    public final ServerHolder connectionManager;
    public final TextView statusView;
    public final ResultLauncher vpnPermissionLauncher;
    public final Preferences prefs;

    public TvServerCardFragment(TvMainActivity activity, View card) {
        this.activity = activity;
        this.prefs = new Preferences(activity, 1);
        this.connectionManager = AndroidApplication.instance.serverHolder;
        this.statusView = (TextView) card.findViewById(R.id.tvStatus);
        this.vpnPermissionLauncher = (ResultLauncher) activity.registerForResult(this, new StartForResultContract());
        card.setOnClickListener(new ClickDispatcher(5, this));
        // Replaces any previous first listener; TvMainActivity clears the slot on destroy only if
        // it still points here.
        this.connectionManager.first = this;
        // Shows the current state immediately instead of waiting for the next change.
        updateStatus((ConnectionState) this.connectionManager.third);
    }

    public final void connect() {
        // Does nothing while a connection is up or being made, so repeated calls start nothing.
        if (!this.connectionManager.isConnectedOrConnecting()) {
            requestVpnPermission();
        }
    }

    public final void requestVpnPermission() {
        // prepare returns null when this app already holds VPN consent; otherwise the returned
        // intent opens the system consent screen.
        Intent consentIntent = VpnService.prepare(this.activity);
        if (consentIntent != null) {
            this.vpnPermissionLauncher.launch(consentIntent);
            return;
        }
        sendServiceCommand("CHsywl");
        // The text switches to connecting before the service reports any state.
        updateStatus(ConnectionState.CONNECTING);
    }

    @Override
    public final void onChanged(Object result) {
        // Any other result code, such as RESULT_CANCELED after the user declines, leaves the card
        // unchanged.
        if (((ActivityResultData) result).resultCode == Activity.RESULT_OK) {
            sendServiceCommand("CHsywl");
            updateStatus(ConnectionState.CONNECTING);
        }
    }

    public final void sendServiceCommand(String action) {
        Intent intent = new Intent(this.activity, AndroidCmdService.class);
        intent.setAction(action);
        ResourceCache.startForegroundService(this.activity, intent);
    }

    @Override
    public final void onStateChanged(final ConnectionState state) {
        // State changes may be reported from a background thread, and TextView may only be changed
        // on the UI thread.
        this.activity.runOnUiThread(() -> updateStatus(state));
    }

    /**
     * Any state other than the three named ones, DISCONNECTED included, shows the disconnected
     * text.
     */
    public final void updateStatus(ConnectionState state) {
        if (state == ConnectionState.CONNECTED) {
            // The server name is read on each update, so a changed selection shows at the next
            // state change.
            this.statusView.setText(this.activity.getString(R.string.connected_to, this.prefs.getServerName()));
        } else if (state == ConnectionState.CONNECTING) {
            this.statusView.setText(this.activity.getString(R.string.connecting_to, this.prefs.getServerName()));
        } else if (state == ConnectionState.ERROR) {
            this.statusView.setText(this.activity.getString(R.string.connection_error));
        } else {
            this.statusView.setText(this.activity.getString(R.string.disconnected));
        }
    }
}
