/*
 * Pauses or resumes the service's traffic-stats ticks on broadcasts: any broadcast cancels the
 * pending tick, and only a screen-on while connected posts it again.
 */
package com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selbenia.services.AndroidCmdService;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final int type;
    public final Object target;

    public ScreenStateReceiver(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        TrafficMonitor monitor = ((AndroidCmdService) target).statsMonitor;
        // Without a handler there is nothing to cancel or post.
        if (monitor.handler == null) {
            return;
        }
        monitor.handler.removeCallbacks(monitor.tickRunnable);
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction()) && monitor.connectionManager.isConnected()) {
            monitor.handler.post(monitor.tickRunnable);
        }
    }
}
