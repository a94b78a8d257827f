// Stand-in for the Play install-referrer client: no store here, so it answers that the referrer is not available.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * startConnection always answers FEATURE_NOT_SUPPORTED on the main thread, where the real client
 * binds to the store service.
 */
public final class InstallReferrerClient {
    public static final int OK = 0;
    public static final int SERVICE_UNAVAILABLE = 1;
    public static final int FEATURE_NOT_SUPPORTED = 2;
    public boolean connected;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        connected = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onInstallReferrerSetupFinished(FEATURE_NOT_SUPPORTED));
    }

    public void endConnection() {
        connected = false;
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }
}
