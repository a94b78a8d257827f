/*
 * Tracks traffic for one connection session. The constructor creates a random session ID and takes
 * the application's shared server holder and a new notification helper. start records the start
 * time and the device-wide TrafficStats receive and transmit totals as baselines. It also sets a
 * new session ID, zeroes both deltas, and posts the tick runnable without delay on a main-looper
 * handler. handler stays null until start has been called.
 */
package com;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import com.selbenia.AndroidApplication;

import java.util.UUID;

public final class TrafficMonitor {
    public String sessionId;
    public long rxDelta;
    public long txDelta;
    public long baseRxBytes;
    public long baseTxBytes;
    public long startTime;
    public Handler handler;
    public final NotificationHelper notifier;
    public final ServerHolder connectionManager;
    public final DispatchRunnable tickRunnable;

    public TrafficMonitor(Context context) {
        sessionId = UUID.randomUUID().toString();
        rxDelta = 0;
        txDelta = 0;
        baseRxBytes = 0;
        baseTxBytes = 0;
        startTime = 0;
        tickRunnable = new DispatchRunnable(22, this);

        AndroidApplication app = AndroidApplication.instance;
        this.connectionManager = app.serverHolder;
        this.notifier = new NotificationHelper(context);

    }

    public final void start() {
        this.startTime = System.currentTimeMillis();
        // These are device-wide totals, not per-app totals, captured once for each start.
        this.baseRxBytes = TrafficStats.getTotalRxBytes();
        this.baseTxBytes = TrafficStats.getTotalTxBytes();
        // Each start replaces the session ID created in the constructor with a fresh one.
        this.sessionId = UUID.randomUUID().toString();
        this.rxDelta = 0;
        this.txDelta = 0;
        this.handler = new Handler(Looper.getMainLooper());
        this.handler.postDelayed(tickRunnable, 0);
    }


}
