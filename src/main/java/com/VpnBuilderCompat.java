/*
 * Marks the VPN as unmetered; Builder.setMetered exists from API 29.
 */
package com;

import android.net.VpnService;

public final class VpnBuilderCompat {
    public static void configureApi29(VpnService.Builder builder) {
        builder.setMetered(false);
    }
}
