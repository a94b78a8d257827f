// Stand-in for an obfuscated io.sentry helper; here the install-referrer state listener that starts registration.
package io.sentry;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.selbenia.services.AndroidCmdService;

public final class p2 implements InstallReferrerStateListener {
    public final Object r;
    public final Object s;
    public final int t;

    public p2(Object r, Object s, int t) {
        this.r = r;
        this.s = s;
        this.t = t;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        ((InstallReferrerClient) s).endConnection();
        ((AndroidCmdService) r).registerClient();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
