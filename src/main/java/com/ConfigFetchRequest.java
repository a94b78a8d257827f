/*
 * Registration payload: four values passed in, plus a push token.
 */
package com;

import android.content.Context;

// The registration body; the push token is read from the settings.
public final class ConfigFetchRequest {
    public final String deviceId;
    public final String userId;
    public final String userName;
    public final String publicKey;
    public final String pushToken;

    public ConfigFetchRequest(Context context, String deviceId, String userId, String userName, String publicKey) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.userName = userName;
        this.publicKey = publicKey;
        // The token is read once, at construction, from the Preferences built with 1. An unsaved
        // token becomes an empty string, and a later change to the stored token does not reach
        // this object.
        this.pushToken = new Preferences(context, 1).prefs.getString(AppConstants.KEY_PUSH_TOKEN, "");
    }
}
