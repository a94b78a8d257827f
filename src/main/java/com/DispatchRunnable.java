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
                TrafficMonitor m = (TrafficMonitor) target;
                if (!m.connectionManager.isConnected()) {
                    break;
                }
                m.rxDelta = Math.max(0, TrafficStats.getTotalRxBytes() - m.baseRxBytes);
                m.txDelta = Math.max(0, TrafficStats.getTotalTxBytes() - m.baseTxBytes);
                android.content.Context c = m.notifier.context;
                m.notifier.update(ConnectionState.CONNECTED, c.getString(com.selbenia.R.string.traffic_text,
                        android.text.format.Formatter.formatShortFileSize(c, m.rxDelta),
                        android.text.format.Formatter.formatShortFileSize(c, m.txDelta)));
                m.handler.postDelayed(this, 1000L);
                break;
            }
            default:
                break;
        }
    }
}
