/*
 * Backs a Quick Settings tile that shows the connection state and toggles the VPN through
 * `AndroidCmdService`. On create it installs itself as the shared `ServerHolder` listener, and on
 * destroy it removes that listener only if it is still its own.
 */
package com.selbenia.services;

import android.content.Intent;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.ResourceCache;
import com.ConnectionState;
import com.TileHelper;
import com.ServerHolder;
import com.TokenTypes;
import com.CallbackAdapter;
import com.selbenia.AndroidApplication;
import com.Preferences;

public class AndroidTileService extends TileService {
    public static final int DEFAULT_FLAG = 0;
    public Preferences settings;

    public ServerHolder connectionManager;

    public AndroidTileService() {
        this.connectionManager = AndroidApplication.instance.serverHolder;
    }

    @Override
    public final void onCreate() {
        settings = new Preferences(this, 1);
        connectionManager = AndroidApplication.instance.serverHolder;
        // Only one listener slot exists, so a later tile instance replaces this one.
        this.connectionManager.second = new CallbackAdapter(17, this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The listener is cleared only if it still targets this instance, so a newer listener is
        // not removed.
        if (this.connectionManager.second instanceof CallbackAdapter
                && ((CallbackAdapter) this.connectionManager.second).target == this) {
            this.connectionManager.second = null;
        }
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        updateTileState((ConnectionState) connectionManager.third);
    }

    @Override
    public final void onClick() {
        super.onClick();
        Intent intent = new Intent(this, AndroidCmdService.class);
        // Connected or connecting sends the disconnect action; any other state sends the connect
        // action.
        intent.setAction(connectionManager.isConnectedOrConnecting() ? "HACWaY" : "CHsywl");
        ResourceCache.startForegroundService(this, intent);
    }

    public final void updateTileState(ConnectionState state) {
        Tile tile = TileHelper.getTile(this);
        // There is no tile to update when the helper returns null.
        if (tile == null) {
            return;
        }
        switch (state) {
            case DISCONNECTED:
                TileHelper.setStateInactive(tile);
                tile.setLabel(TokenTypes.disconnectedLabel(this));
                break;
            case CONNECTED:
                TileHelper.setStateActive(tile);
                tile.setLabel(TokenTypes.connectedLabel(this));
                break;
            case ERROR:
                TileHelper.setStateUnavailable(tile);
                tile.setLabel(TokenTypes.errorLabel(this, new Object[]{settings.getServerName()}));
                break;
            case CONNECTING:
                TileHelper.setStateActive(tile);
                tile.setLabel(TokenTypes.connectingLabel(this));
                break;
        }
        tile.updateTile();
    }
}
