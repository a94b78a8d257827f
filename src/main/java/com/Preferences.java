/*
 * Wraps the app's private "settings" SharedPreferences with typed getters and setters for server
 * data, the device id, split tunneling and the app filter mode. Setters use apply, so the change
 * is visible in memory at once and written to disk in the background.
 */
package com;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

// The app's settings: one SharedPreferences, read by callers under several field names.
public final class Preferences {
    public final SharedPreferences preferences;
    public final SharedPreferences prefs;
    public final SharedPreferences store;
    public final SharedPreferences sharedPreferences;

    /**
     * mode is never used; every instance opens the same file through the application context.
     */
    public Preferences(Context context, int mode) {
        preferences = context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
        // All four fields hold one object, so a write through any of them is seen through the
        // others.
        prefs = store = sharedPreferences = preferences;
    }

    public final String getServerAddress() {
        return preferences.getString(AppConstants.KEY_SERVER_ADDRESS, "");
    }

    public final String getServerName() {
        return preferences.getString(AppConstants.KEY_SERVER_NAME, "");
    }

    // A cached server config for this host, "" when none.
    public final String getServerConfig(String host) {
        // The key is the prefix followed by host, so each host has its own entry.
        return preferences.getString(AppConstants.KEY_SERVER_CONFIG_PREFIX + host, "");
    }

    // Made once and kept.
    public final String getDeviceId() {
        String id = preferences.getString(AppConstants.KEY_DEVICE_ID, "");
        // An empty stored value counts as missing. The first call creates and stores an id, and
        // later calls read that id back.
        if (id.isEmpty()) {
            // A random UUID in its 36-character hyphenated form.
            id = UUID.randomUUID().toString();
            preferences.edit().putString(AppConstants.KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public final boolean isSplitTunnelingEnabled() {
        return preferences.getBoolean(AppConstants.KEY_SPLIT_TUNNELING, false);
    }

    public final void setSplitTunnelingEnabled(boolean enabled) {
        preferences.edit().putBoolean(AppConstants.KEY_SPLIT_TUNNELING, enabled).apply();
    }

    public final boolean isAllowedAppsMode() {
        return preferences.getBoolean(AppConstants.KEY_ALLOWED_APPS_MODE, false);
    }

    public final void setAllowedAppsMode(boolean allowed) {
        preferences.edit().putBoolean(AppConstants.KEY_ALLOWED_APPS_MODE, allowed).apply();
    }

    /**
     * This is the inverse of allowed-apps mode. That mode defaults to false, so bypass mode is on
     * by default.
     */
    public final boolean isBypassMode() {
        return !isAllowedAppsMode();
    }
}
