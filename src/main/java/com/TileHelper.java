/*
 * Static wrappers for a quick settings tile: they fetch a service's tile and set it active,
 * inactive or unavailable. Setting the state does not refresh the tile by itself; the tile's
 * updateTile must be called afterwards.
 */
package com;

import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

public final class TileHelper {
    public static Tile getTile(TileService service) {
        return service.getQsTile();
    }

    public static void setStateActive(Tile tile) {
        tile.setState(Tile.STATE_ACTIVE);
    }

    public static void setStateInactive(Tile tile) {
        tile.setState(Tile.STATE_INACTIVE);
    }

    public static void setStateUnavailable(Tile tile) {
        tile.setState(Tile.STATE_UNAVAILABLE);
    }
}
