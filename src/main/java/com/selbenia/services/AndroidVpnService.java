/*
 * A foreground service that records the action and two extras of each start intent, and stops
 * itself when the action is "HACWaY".
 */
package com.selbenia.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ConnectionState;
import com.NotificationHelper;
import com.ServerHolder;
import com.selbenia.AndroidApplication;

public class AndroidVpnService extends Service {
    public String lastCommand;
    public String deviceId;
    public String profile;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        ServerHolder holder = AndroidApplication.instance.serverHolder;
        ConnectionState state = (ConnectionState) holder.third;
        // Enters the foreground before reading the intent, using a notification id chosen by
        // whether the shared state is DISCONNECTED.
        startForeground(state == ConnectionState.DISCONNECTED ? 1994715 : 3841216,
                new NotificationHelper(this).build(state, ""));
        // A null intent keeps the previous start's values, so lastCommand may still hold the
        // earlier action.
        if (intent != null) {
            lastCommand = intent.getAction();
            deviceId = intent.getStringExtra(com.AppConstants.EXTRA_DEVICE_ID);
            profile = intent.getStringExtra(com.AppConstants.EXTRA_PROFILE);
        }
        if ("HACWaY".equals(lastCommand)) {
            stopForeground(true);
            stopSelf();
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // until another start request arrives.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
