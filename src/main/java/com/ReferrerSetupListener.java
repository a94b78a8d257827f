/*
 * Install-referrer listener for the command service: when setup finishes, whatever the response
 * code, it closes the referrer client and has the service register the client.
 */
package com;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.selbenia.services.AndroidCmdService;

// The install-referrer state listener that starts registration once the referrer client is set up.
public final class ReferrerSetupListener implements InstallReferrerStateListener {
    public final Object owner;
    public final Object client;
    public final int kind;

    public ReferrerSetupListener(Object owner, Object client, int kind) {
        this.owner = owner;
        this.client = client;
        this.kind = kind;
    }

    /**
     * The referrer value itself is never read, and the connection is closed before registration
     * starts.
     */
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        ((InstallReferrerClient) client).endConnection();
        ((AndroidCmdService) owner).registerClient();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
