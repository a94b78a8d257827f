/*
 * Builds the settings screen. It loads stored preferences into switches and labels, wires each row
 * to a click listener chosen by index, and observes two database lists to fill the excluded IPs
 * and split apps summaries. Split-tunneling rows show or hide according to the stored flag, and
 * SplitToggleListener is given those views to change them later. Changes that need a new
 * connection lead to showReconnectDialog, which appears only while connected or connecting.
 * Background work starts on a plain thread at the end of onCreate.
 */
package com.selbenia.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.AlertDialogBuilder;
import com.AppConstants;
import com.BaseActivity;
import com.DialogActionListener;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.ProtocolClickListener;
import com.Preferences;
import com.ResourceCache;
import com.ResultLauncher;
import com.ServerHolder;
import com.ServiceRunnable;
import com.SettingsClickListener;
import com.SettingsListObserver;
import com.SplitAppsClickListener;
import com.SplitToggleListener;
import com.StartForResultContract;
import com.ToggleClickListener;
import com.selbenia.AndroidApplication;
import com.selbenia.database.AppDatabase;
import com.selbenia.services.AndroidCmdService;

public class SettingsActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    public Preferences prefs;
    public ServerHolder connectionManager;
    public AppDatabase database;
    public int selectedProtocol = 0;
    public int pendingRefresh = 0;
    public boolean exportLauncher = false;

    /**
     * Launchers for results; SettingsClickListener tells them apart by index, 0 and 1.
     */
    public final ResultLauncher splitAppsLauncher =
        (ResultLauncher) this.registerForResult(
            new SettingsClickListener(this, 0),
            new StartForResultContract()
        );
    public final ResultLauncher importLauncher =
        (ResultLauncher) this.registerForResult(
            new SettingsClickListener(this, 1),
            new StartForResultContract()
        );

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.selbenia.R.layout.activity_settings);
        final Toolbar toolbar = this.findViewById(com.selbenia.R.id.toolbar);
        // The toolbar uses SettingsClickListener index 0, the same index given to the split apps
        // launcher's listener.
        toolbar.setNavigationOnClickListener(new SettingsClickListener(this, 0));
        this.prefs = new Preferences(this, 1);
        this.connectionManager = AndroidApplication.instance.serverHolder;

        final View hideNotificationLayout = this.findViewById(com.selbenia.R.id.hideNotificationLayout);
        // The hide-notification row and its divider are shown and clickable only on API 26 and
        // above; below that they keep their layout visibility and get no listener.
        if (Build.VERSION.SDK_INT >= 26) {
            hideNotificationLayout.setVisibility(View.VISIBLE);
            hideNotificationLayout.setOnClickListener(new SettingsClickListener(this, 1));
            this.findViewById(com.selbenia.R.id.hideNotificationDiv).setVisibility(View.VISIBLE);
        }

        this.findViewById(com.selbenia.R.id.killSwitchLayout)
            .setOnClickListener(new SettingsClickListener(this, 2));
        this.findViewById(com.selbenia.R.id.themeLayout)
            .setOnClickListener(new SettingsClickListener(this, 3));
        this.findViewById(com.selbenia.R.id.deletePersonalData)
            .setOnClickListener(new SettingsClickListener(this, 4));

        final MaterialSwitch vibrateSwitch =
            this.findViewById(com.selbenia.R.id.vibrateSwitch);
        // Vibration defaults to on when no value has been stored.
        vibrateSwitch.setChecked(this.prefs.preferences.getBoolean(AppConstants.KEY_VIBRATE, true));
        this.findViewById(com.selbenia.R.id.vibrateSwitchLayout)
            .setOnClickListener(new ToggleClickListener(this, vibrateSwitch, 0));

        final String[] protocolNames = new String[]{
            this.getString(com.selbenia.R.string.protocolNameWireguard),
            this.getString(com.selbenia.R.string.protocolNameXRay)
        };
        final TextView protocolView = this.findViewById(com.selbenia.R.id.protocolView);
        // The stored protocol indexes protocolNames, so their order must match the stored values.
        // Anything other than 0 or 1 throws ArrayIndexOutOfBoundsException.
        protocolView.setText(protocolNames[this.prefs.preferences.getInt(AppConstants.KEY_PROTOCOL, 0)]);
        // The listener gets the same names array and label view so it can update the label after a
        // change.
        this.findViewById(com.selbenia.R.id.protocolLayout)
            .setOnClickListener(new ProtocolClickListener(protocolView, this, protocolNames));

        final MaterialSwitch bypassLocalTrafficSwitch =
            this.findViewById(com.selbenia.R.id.bypassLocalTrafficSwitch);
        // Bypassing local traffic defaults to off.
        bypassLocalTrafficSwitch.setChecked(this.prefs.preferences.getBoolean(AppConstants.KEY_BYPASS_LOCAL_TRAFFIC, false));
        this.findViewById(com.selbenia.R.id.bypassLocalTrafficSwitchLayout)
            .setOnClickListener(new ToggleClickListener(this, bypassLocalTrafficSwitch, 1));

        // Split tunneling options are only shown while the feature is enabled
        final ScrollView scrollView = this.findViewById(com.selbenia.R.id.scrollView);
        final MaterialSwitch splitTunnelingSwitch =
            this.findViewById(com.selbenia.R.id.splitTunnelingSwitch);
        final View excludeIpLayout = this.findViewById(com.selbenia.R.id.excludeIpLayout);
        final View excludeAppsLayout = this.findViewById(com.selbenia.R.id.excludeAppsLayout);
        // Visibility reflects the stored flag when the screen opens; after that
        // SplitToggleListener changes it.
        excludeIpLayout.setVisibility(this.prefs.isSplitTunnelingEnabled() ? View.VISIBLE : View.GONE);
        excludeAppsLayout.setVisibility(this.prefs.isSplitTunnelingEnabled() ? View.VISIBLE : View.GONE);
        splitTunnelingSwitch.setChecked(this.prefs.isSplitTunnelingEnabled());
        this.findViewById(com.selbenia.R.id.splitTunnelingSwitchLayout)
            .setOnClickListener(new SplitToggleListener(
                this, excludeIpLayout, excludeAppsLayout, scrollView, splitTunnelingSwitch
            ));
        excludeIpLayout.setOnClickListener(new SettingsClickListener(this, 5));
        excludeAppsLayout.setOnClickListener(new SettingsClickListener(this, 6));

        final TextView excludedIpsText = this.findViewById(com.selbenia.R.id.excludedIps);
        final TextView splitAppsText = this.findViewById(com.selbenia.R.id.splitApps);
        final AppDatabase db = AndroidApplication.instance.database;
        this.database = db;
        // Observed with this activity as owner, so the summaries follow the database lists while
        // the screen is alive.
        db.excludeIpDao().getExcludedIps()
            .observe(this, new SettingsListObserver(this, excludedIpsText, 0));
        this.database.splitAppDao().getSplitApps()
            .observe(this, new SettingsListObserver(this, splitAppsText, 1));

        final TextView splitAppsTitle = this.findViewById(com.selbenia.R.id.splitAppsTitle);
        // The title names allowed apps or excluded apps by the stored mode; the invert row
        // receives it so it can change the text.
        splitAppsTitle.setText(this.getString(
            this.prefs.isAllowedAppsMode()
                ? com.selbenia.R.string.settingsAllowedApps
                : com.selbenia.R.string.settingsExcludedApps
        ));
        this.findViewById(com.selbenia.R.id.splitAppsInvert)
            .setOnClickListener(new SplitAppsClickListener(this, 1, splitAppsTitle));

        // The work runs on a new thread, off the main thread.
        new Thread(new ServiceRunnable(23, this)).start();
    }

    public final void showReconnectDialog() {
        // Does nothing unless a connection is active or in progress, since there is nothing to
        // reconnect.
        if (!this.connectionManager.isConnectedOrConnecting()) {
            return;
        }
        final AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setMessage(
            this.getString(com.selbenia.R.string.settingsReconnectToApplySettingsDialogContent)
        );
        builder.setNegativeButton(this.getString(com.selbenia.R.string.cancel), null);
        // Reconnect is handled by DialogActionListener index 1; cancel gets no listener of its
        // own.
        builder.setPositiveButton(
            this.getString(com.selbenia.R.string.reconnect_now),
            new DialogActionListener(this, 1)
        );
        builder.show();
    }

    /**
     * Returns the installed app's display label. Any failure, such as an unknown package, yields
     * an empty string, so callers never get null.
     */
    public final String getAppLabel(final String packageName) {
        final PackageManager packageManager = this.getPackageManager();
        String label = "";
        try {
            final ApplicationInfo applicationInfo =
                packageManager.getApplicationInfo(packageName, 0);
            label = packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception ignored) {
        }
        return label;
    }

    /**
     * Sends one fixed action to the command service as a foreground service start.
     */
    public final void sendServiceCommand() {
        final Intent intent = new Intent(this, AndroidCmdService.class);
        intent.setAction("Ejxldd");
        ResourceCache.startForegroundService(this, intent);
    }
}
