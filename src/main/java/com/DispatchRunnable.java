/*
 * Runs a job chosen by type. Type 22 refreshes a TrafficMonitor's traffic line once a second by
 * posting itself back to the monitor's handler for as long as the connection stays up. Other types
 * do nothing.
 */
package com;

import android.net.TrafficStats;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final Object target;

    public DispatchRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 22: {
                TrafficMonitor monitor = (TrafficMonitor) target;
                // When the connection is down it breaks without reposting, and that ends the
                // one-second loop.
                if (!monitor.connectionManager.isConnected()) {
                    break;
                }
                // These are bytes since the monitor's baseline. Taking the max with zero keeps a
                // delta from going negative when a device total reads below its baseline.
                monitor.rxDelta = Math.max(0, TrafficStats.getTotalRxBytes() - monitor.baseRxBytes);
                monitor.txDelta = Math.max(0, TrafficStats.getTotalTxBytes() - monitor.baseTxBytes);
                android.content.Context context = monitor.notifier.context;
                monitor.notifier.update(ConnectionState.CONNECTED, context.getString(com.selbenia.R.string.traffic_text,
                        android.text.format.Formatter.formatShortFileSize(context, monitor.rxDelta),
                        android.text.format.Formatter.formatShortFileSize(context, monitor.txDelta)));
                // Reposting the same runnable schedules the next refresh one second later.
                monitor.handler.postDelayed(this, 1000L);
                break;
            }
            default:
                break;
        }
    }
}
