// Stand-in for the WireGuard tunnel backend: brings a tunnel up and down and reports the state to the tunnel's callback.
package com.wireguard.android.backend;

import android.content.Context;

import com.ConfigEntry;
import com.CoreStatus;
import com.MultiAdapter;

public final class GoBackend {
    public final Context context;
    public CoreStatus state = CoreStatus.DOWN;
    public ConfigEntry config;

    public GoBackend(Context context) {
        this.context = context;
    }

    /**
     * The tunnel argument is ignored here, while WireGuard's GoBackend reports UP only for the
     * tunnel it is currently running.
     */
    public synchronized CoreStatus getState(MultiAdapter tunnel) {
        return state;
    }

    public synchronized CoreStatus setState(MultiAdapter tunnel, CoreStatus target, ConfigEntry newConfig) throws Exception {
        if (target == CoreStatus.TOGGLE) {
            target = state == CoreStatus.UP ? CoreStatus.DOWN : CoreStatus.UP;
        }
        if (target == state && (target == CoreStatus.DOWN || newConfig == config)) {
            return state;
        }
        if (target == CoreStatus.UP && (newConfig == null || newConfig.config.entries.isEmpty())) {
            throw new Exception("no config");
        }
        state = target;
        config = target == CoreStatus.UP ? newConfig : null;
        tunnel.onServiceStateChanged(state);
        return state;
    }
}
