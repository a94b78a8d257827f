/*
 * Builds and posts the VPN state notification. The constructor creates a low-importance channel on
 * API 26 and later. build picks a title for the ConnectionState and makes a tap reopen
 * MainActivity. show posts the result under an id chosen by the state.
 */
package com;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.selbenia.R;
import com.selbenia.ui.MainActivity;

public final class NotificationHelper {
    public static final String CHANNEL_ID = "vpn_state";
    public final Context context;
    public final NotificationManager manager;

    public NotificationHelper(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26, so older devices skip this step, and build
        // uses the constructor that takes no channel.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public final Notification build(ConnectionState state, String text) {
        String title;
        switch (state) {
            case CONNECTED:
                // The server name is read from a fresh Preferences each time and is "" when none
                // is stored.
                title = context.getString(R.string.connected_to, new Preferences(context, 1).getServerName());
                break;
            case CONNECTING:
                title = context.getString(R.string.vpn_building);
                break;
            case ERROR:
                title = context.getString(R.string.connection_error);
                break;
            // DISCONNECTED, and any state not listed above, gets the disconnected title.
            default:
                title = context.getString(R.string.disconnected);
        }
        // SINGLE_TOP reuses MainActivity when it is already on top instead of stacking a new copy.
        Intent open = new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL_ID)
                : new Notification.Builder(context);
        // Only CONNECTING and CONNECTED make the notification ongoing, so the user cannot swipe it
        // away. onlyAlertOnce stops later updates under the same id from alerting again.
        return builder.setSmallIcon(R.drawable.ic_power).setContentTitle(title).setContentText(text)
                .setOngoing(state == ConnectionState.CONNECTING || state == ConnectionState.CONNECTED)
                .setOnlyAlertOnce(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .build();
    }

    public final void show(ConnectionState state, String text) {
        // DISCONNECTED uses one id and every other state uses another. A disconnect notification
        // therefore sits beside the connection notification rather than replacing it.
        manager.notify(state == ConnectionState.DISCONNECTED ? 1994715 : 3841216, build(state, text));
    }

    public final void update(ConnectionState state, String text) {
        show(state, text);
    }
}
