/*
 * Hosts the main connection screen. On a TV device it forwards straight to TvMainActivity and
 * finishes. Otherwise onCreate applies the stored theme and registers on the event bus. It wires
 * the connect button, locations and drawer menu, then either shows the privacy dialog or runs the
 * startup steps: a service action, a server message fetch, an email prompt and an update check.
 * Connection changes reach setConnectionState, which redraws the status, chronometer and button
 * colors. Commands go to AndroidCmdService as intent actions, and stateListener is shared with the
 * connection manager and with UpdateHolder while the activity is resumed.
 */
package com.selbenia.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.AgreeClickListener;
import com.AlertDialogBuilder;
import com.Android12SplashScreenHelper;
import com.AppAlertDialog;
import com.AppConstants;
import com.AppUpdateHelper;
import com.BaseActivity;
import com.BaseDialogFragment;
import com.BusSubscriber;
import com.CancelListener;
import com.ChangeDefaultServerEvent;
import com.ChronometerTickListener;
import com.ConnectionReportEvent;
import com.ConnectionReportFragment;
import com.ConnectionState;
import com.DialogActionListener;
import com.DialogHolder;
import com.EventBusHolder;
import com.ExecutorProvider;
import com.FontProviderFinder;
import com.Formatter;
import com.FragmentHostHolder;
import com.FragmentManagerCore;
import com.FragmentTransactionRecord;
import com.HtmlApi24Helper;
import com.HtmlConverter;
import com.LoadServersFailEvent;
import com.LocationsFragment;
import com.MainClickListener;
import com.NavigationHeaderHolder;
import com.PendingTask;
import com.Preferences;
import com.RegisterFailEvent;
import com.ResourceCache;
import com.ResultCallback;
import com.ResultLauncher;
import com.ServerHolder;
import com.ServerMessage;
import com.ServerMessageRequest;
import com.SplashScreenHelper;
import com.StartForResultContract;
import com.StateListener;
import com.ThemeHelper;
import com.UpdateHolder;
import com.UpdateInfo;
import com.UpdateStateListener;
import com.UpdateSuccessListener;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.selbenia.AndroidApplication;
import com.selbenia.services.AndroidCmdService;
import com.selbenia.tv.TvMainActivity;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class MainActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    public ServerHolder connectionManager;
    public DrawerLayout drawerLayout;
    public MaterialCardView connectionButton;
    public ConnectionReportFragment reportFragment;
    public LocationsFragment locationsFragment;
    public View menuLayout;
    public Preferences prefs;
    /**
     * Starts as DISCONNECTED, and setConnectionState returns early when asked for the state it
     * already holds, so an initial DISCONNECTED leaves the views as the layout defines them.
     */
    public ConnectionState connectionState = ConnectionState.DISCONNECTED;
    public DialogHolder dialogHolder;
    public PendingTask pendingTask;
    /**
     * Stays -1 until the first onPause, which stamps it with the pause time in milliseconds.
     */
    public long connectedSince = -1L;
    /**
     * Set only on the TV path, where the activity never registers on the bus; onDestroy reads it
     * to skip unregistering.
     */
    public boolean openedOnTv = false;
    /**
     * True from onPostResume until onPause; BusConnectionReport commits the report dialog only
     * while it is true.
     */
    public boolean resumed = false;

    public final StateListener stateListener;
    public final ResultLauncher vpnPermissionLauncher;

    /**
     * Both result handlers are created in the constructor, before any lifecycle callback runs. The
     * listener given to the VPN launcher is a separate StateListener instance from stateListener.
     */
    public MainActivity() {
        this.stateListener = new StateListener(this);
        this.vpnPermissionLauncher = (ResultLauncher) this.registerForResult(
            new StateListener(this),
            new StartForResultContract()
        );
    }

    /**
     * Adds the locations fragment under TAG_LOCATIONS unless it already has a host and is marked
     * added, so repeated taps do not stack copies.
     */
    public final void showLocations() {
        final LocationsFragment fragment = this.locationsFragment;
        // Already added to a host
        if (fragment.fragmentHost != null && fragment.added) {
            return;
        }
        final FragmentManagerCore fragmentManager =
            ((FragmentHostHolder) this.fragmentController.host).fragmentManager;
        final FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
        transaction.registerFragment(this.locationsFragment);
        final String tag = AppConstants.TAG_LOCATIONS;
        // The flags are set around the transaction and the id returned by commit is kept on the
        // fragment, marking it as shown by this call and not dismissed.
        fragment.dismissed = false;
        fragment.shownByMe = true;
        transaction.addOperation(0, fragment, tag, 1);
        fragment.viewDestroyed = false;
        fragment.backStackId = transaction.commit(false);
    }

    /**
     * Static so it can be called with any MainActivity. It does nothing for an activity that is
     * finishing or destroyed, since its window is going away.
     */
    public static void showServerMessage(MainActivity activity, ServerMessage serverMsg) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // A message with neither title nor text shows nothing; the title alone is optional.
        if (serverMsg.title.isEmpty() && serverMsg.message.isEmpty()) {
            return;
        }
        final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        if (!serverMsg.title.isEmpty()) {
            builder.setTitle(serverMsg.title);
        }
        final String message = serverMsg.message;

        // On API 24 and above the text is parsed as HTML through HtmlApi24Helper; below that
        // Html.fromHtml does the parsing.
        if (Build.VERSION.SDK_INT >= 24) {
            builder.setMessage(HtmlApi24Helper.fromHtml(message));
        } else if (Build.VERSION.SDK_INT >= 24) {
            builder.setMessage(HtmlConverter.fromHtml(message, 0));
        } else {
            builder.setMessage(Html.fromHtml(message));
        }

        final String close = activity.getString(com.selbenia.R.string.close);
        // The close button gets no listener of its own.
        builder.setNegativeButton(close, null);
        // The update button appears only when the server flags an update, and is handled by
        // DialogActionListener index 2.
        if (serverMsg.updateAvailable) {
            final String update = activity.getString(com.selbenia.R.string.update);
            builder.setPositiveButton(update, new DialogActionListener(activity, 2));
        }
        final AppAlertDialog dialog = builder.show();
        // Make links in the message clickable
        TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @BusSubscriber
    public void BusChangeDefServer(final ChangeDefaultServerEvent event) {
        // No action needed
    }

    @BusSubscriber
    public void BusConnectionReport(final ConnectionReportEvent event) {
        if (this.isFinishing() || this.isDestroyed()) {
            return;
        }
        if (this.reportFragment == null) {
            this.reportFragment = new ConnectionReportFragment();
        }
        if (this.resumed) {
            final BaseDialogFragment reportDialog = this.reportFragment;
            final FragmentManagerCore fragmentManager =
                ((FragmentHostHolder) this.fragmentController.host).fragmentManager;
            final FragmentTransactionRecord transaction = new FragmentTransactionRecord(fragmentManager);
            transaction.registerFragment(this.reportFragment);
            // The same flag and commit steps as in showLocations, here under the tag "report".
            reportDialog.dismissed = false;
            reportDialog.shownByMe = true;
            transaction.addOperation(0, reportDialog, "report", 1);
            reportDialog.viewDestroyed = false;
            reportDialog.backStackId = transaction.commit(false);
        }
    }

    /**
     * Connectivity picks the text as in showApiError on the email screen; duration 1 is
     * Toast.LENGTH_LONG.
     */
    @BusSubscriber
    public void BusLoadServersFail(final LoadServersFailEvent event) {
        int errorMessage = FontProviderFinder.isOnline(this)
            ? com.selbenia.R.string.api_fail
            : com.selbenia.R.string.no_internet_description;
        Toast.makeText(this, getString(errorMessage), 1).show();
    }

    @BusSubscriber
    public void BusRegisterFail(final RegisterFailEvent event) {
        int errorMessage = FontProviderFinder.isOnline(this)
            ? com.selbenia.R.string.api_fail
            : com.selbenia.R.string.no_internet_description;
        Toast.makeText(this, getString(errorMessage), 1).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Acts only on request 6745 with resultCode -1, which is Activity.RESULT_OK. The pending
        // update listener is registered with the helper's settings while holding the helper's
        // lock; super.onActivityResult runs in every case.
        if (requestCode == 6745 && resultCode == -1) {
            final UpdateHolder instance = UpdateHolder.getInstance();
            final AppUpdateHelper helper = (AppUpdateHelper) instance.helper;
            if (helper != null) {
                final UpdateStateListener pendingResult = (UpdateStateListener) instance.pendingResult;
                synchronized (helper) {
                    helper.settings.register(pendingResult);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        // Back first closes an open start-side drawer; only with no open drawer does it reach the
        // default behavior.
        final View drawer = this.drawerLayout.findDrawerWithGravity(Gravity.START);
        if (drawer != null ? this.drawerLayout.isDrawerOpen(drawer) : false) {
            this.drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        (Build.VERSION.SDK_INT >= 31
            ? new Android12SplashScreenHelper(this)
            : new SplashScreenHelper(this)).applySplashScreen();
        // On a TV device super.onCreate is still called, as every Activity.onCreate must. The
        // activity then starts TvMainActivity without animation and finishes itself, skipping all
        // setup below.
        if (FontProviderFinder.isTvDevice(this)) {
            super.onCreate(savedInstanceState);
            this.openedOnTv = true;
            final Intent intent = new Intent(this, TvMainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
            this.startActivity(intent);
            this.finish();
            this.overridePendingTransition(0, 0);
            return;
        }
        this.prefs = new Preferences(this, 1);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The stored theme mode, or -1 when none is stored, is applied before super.onCreate so
        // the activity is created with it.
        ThemeHelper.applyNightMode(this.prefs.preferences.getInt(AppConstants.KEY_THEME_MODE, -1));
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the TV path never reaches this line.
        EventBusHolder.bus.register(this);
        this.setContentView(com.selbenia.R.layout.activity_main);
        this.connectionManager = AndroidApplication.instance.serverHolder;
        this.drawerLayout = this.<DrawerLayout>findViewById(com.selbenia.R.id.drawerLayout);
        this.connectionButton = this.<MaterialCardView>findViewById(com.selbenia.R.id.connectionButton);
        this.connectionButton.setOnClickListener(new MainClickListener(this, 0));

        // The connection manager reports to this activity through stateListener until onDestroy
        // clears it.
        this.connectionManager.first = this.stateListener;

        this.locationsFragment = new LocationsFragment();
        this.findViewById(com.selbenia.R.id.locationsIcon).setOnClickListener(new MainClickListener(this, 1));
        // The locations fragment gets its own StateListener instance, separate from stateListener.
        this.locationsFragment.adapter = new StateListener(this);
        this.findViewById(com.selbenia.R.id.menuIcon).setOnClickListener(new MainClickListener(this, 3));

        // Inflate the custom menu into the navigation drawer header
        final NavigationView navigationView = this.findViewById(com.selbenia.R.id.navView);
        final NavigationHeaderHolder presenter = navigationView.presenter;
        // The header is inflated against headerContainer for its layout params but not attached,
        // then added by hand on the next line.
        this.menuLayout = presenter.layoutInflater.inflate(
            com.selbenia.R.layout.menu_layout,
            presenter.headerContainer,
            false
        );
        presenter.headerContainer.addView(this.menuLayout);
        final View menuView = presenter.menuView;
        // Zeros top, left and right padding of the menu view while keeping its bottom padding.
        menuView.setPadding(0, 0, 0, menuView.getPaddingBottom());

        this.menuLayout.findViewById(com.selbenia.R.id.menuLogin).setOnClickListener(new MainClickListener(this, 4));
        this.menuLayout.findViewById(com.selbenia.R.id.menuLocations).setOnClickListener(new MainClickListener(this, 5));
        this.menuLayout.findViewById(com.selbenia.R.id.menuSettings).setOnClickListener(new MainClickListener(this, 6));
        this.menuLayout.findViewById(com.selbenia.R.id.menuInvite).setOnClickListener(new MainClickListener(this, 7));

        final TextView versionText = this.findViewById(com.selbenia.R.id.appVersion);
        versionText.setText(String.format(AppConstants.VERSION_FORMAT, "1.0.9"));
        // Replaces the listener set on locationsIcon earlier in this method, so taps there use
        // MainClickListener index 2.
        this.findViewById(com.selbenia.R.id.locationsIcon).setOnClickListener(new MainClickListener(this, 2));

        // Shows the state the connection manager already holds, so a reopened screen reflects an
        // existing connection.
        this.setConnectionState((ConnectionState) this.connectionManager.third);

        // An intent carrying EXTRA_REQUEST_VPN starts the VPN permission flow right away.
        if (this.getIntent().getBooleanExtra(AppConstants.EXTRA_REQUEST_VPN, false)) {
            this.requestVpnPermission();
        }

        // Until the policy is accepted the dialog stays up: it cannot be closed by touching
        // outside and has its own cancel listener. Every startup step in the else branch is
        // skipped for this onCreate.
        if (!this.prefs.preferences.getBoolean(AppConstants.KEY_PP_ACCEPTED, false)) {
            // Privacy policy has not been accepted yet
            final View policyView = LayoutInflater.from(this).inflate(com.selbenia.R.layout.dialog_pp, null);
            final AlertDialogBuilder builder = new AlertDialogBuilder(this);
            builder.setView(policyView);
            final AppAlertDialog dialog = builder.show();
            dialog.setCanceledOnTouchOutside(false);
            final Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
            }
            ((TextView) policyView.findViewById(com.selbenia.R.id.description))
                .setMovementMethod(LinkMovementMethod.getInstance());
            policyView.findViewById(com.selbenia.R.id.agree)
                .setOnClickListener(new AgreeClickListener(this, dialog, 1));
            dialog.setOnCancelListener(new CancelListener(this));
        } else {
            this.sendServiceAction("sXsmwC");
            // The server message is fetched only once a server is selected; ResultCallback index 2
            // handles the reply.
            if (!this.prefs.preferences.getString(AppConstants.KEY_SELECTED_SERVER, "").isEmpty()) {
                final ServerMessageRequest request = new ServerMessageRequest(this.prefs.getServerAddress());
                Formatter.apiFactory().createApi()
                    .fetchMessage(request)
                    .enqueue(new ResultCallback(2, this));
            }
            // If preferences say an email is needed, the email screen opens on top of this one.
            if (this.prefs.preferences.getBoolean(AppConstants.KEY_NEED_EMAIL, false)) {
                final Intent intent = new Intent(this, EmailActivity.class);
                this.startActivity(intent);
            }
            // Check for an app update
            final UpdateHolder instance = UpdateHolder.getInstance();
            final AppUpdateHelper appUpdateManager = Formatter.createUpdateManager(this);
            // The update helper is stored in the UpdateHolder singleton so onActivityResult can
            // find it later.
            instance.helper = appUpdateManager;
            final UpdateInfo updateInfo = appUpdateManager.requestUpdateInfo();
            final UpdateSuccessListener listener = new UpdateSuccessListener(instance, 6, this);
            updateInfo.addOnSuccessListener(ExecutorProvider.directExecutor, listener);
        }
    }

    @Override
    public final void onDestroy() {
        // Unregisters only when onCreate registered, which it does on every non-TV path.
        if (!this.openedOnTv) {
            EventBusHolder.bus.unregister(this);
        }
        // The connection manager's listener is cleared only while it is still bound to this activity.
        if (this.connectionManager != null && this.connectionManager.first == this.stateListener) {
            this.connectionManager.first = null;
        }
        super.onDestroy();
        // Cancels outstanding work and dismisses a held dialog so neither outlives the activity.
        if (this.pendingTask != null) {
            this.pendingTask.cancel();
        }
        final DialogHolder dialogHolder = this.dialogHolder;
        if (dialogHolder != null) {
            final AppAlertDialog dialog = (AppAlertDialog) dialogHolder.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.resumed = false;
        // Stamps the pause time, and the update listener is detached until onResume sets it again.
        this.connectedSince = System.currentTimeMillis();
        UpdateHolder.getInstance().listener = null;
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        this.resumed = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        final TextView loginText = this.menuLayout.findViewById(com.selbenia.R.id.loginText);
        final View loginRight = this.menuLayout.findViewById(com.selbenia.R.id.loginRight);
        // With no email token the row shows the login label and arrow; with a token it shows the
        // stored email and hides the arrow. 0 is View.VISIBLE and 8 is View.GONE.
        if (TextUtils.isEmpty(this.prefs.preferences.getString(AppConstants.KEY_EMAIL_TOKEN, ""))) {
            loginText.setText(this.getString(com.selbenia.R.string.login));
            loginRight.setVisibility(0);
        } else {
            loginRight.setVisibility(8);
            loginText.setText(this.prefs.preferences.getString(AppConstants.KEY_EMAIL, ""));
        }
        // The service receives this action on every resume.
        this.sendServiceAction("yDNvGq");
        UpdateHolder.getInstance().listener = this.stateListener;
    }

    public final void setConnectionState(final ConnectionState state) {
        // Repeating the current state is a no-op, which avoids resetting the chronometer on
        // duplicate notifications.
        if (this.connectionState == state) {
            return;
        }
        this.connectionState = state;
        final TextView status = this.findViewById(com.selbenia.R.id.status);
        switch (state) {
            case DISCONNECTED:
                status.setText(this.getString(com.selbenia.R.string.disconnected));
                break;
            case CONNECTING:
                // Both CONNECTING and CONNECTED put the stored server name into their status
                // string.
                status.setText(this.getString(com.selbenia.R.string.connecting_to, this.prefs.getServerName()));
                break;
            case CONNECTED:
                status.setText(this.getString(com.selbenia.R.string.connected_to, this.prefs.getServerName()));
                break;
            case ERROR:
                status.setText(this.getString(com.selbenia.R.string.connection_error));
                break;
        }

        this.findViewById(com.selbenia.R.id.connectingIndicator)
            .setVisibility(state == ConnectionState.CONNECTING ? View.VISIBLE : View.GONE);

        final View chronometerEmpty = this.findViewById(com.selbenia.R.id.chronometer_empty);
        final Chronometer chronometer = this.findViewById(com.selbenia.R.id.chronometer);
        final ImageView imgPower = this.findViewById(com.selbenia.R.id.imgPower);

        if (state == ConnectionState.CONNECTED) {
            chronometerEmpty.setVisibility(View.GONE);
            chronometer.setVisibility(View.VISIBLE);
            // UTC keeps the elapsed time from being shifted by the local offset: 90,000 ms formats
            // as 00:01:30 in UTC but as 03:01:30 in a UTC+3 zone.
            final SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            chronometer.setOnChronometerTickListener(new ChronometerTickListener(sdf));
            // Chronometer measures from its base in the SystemClock.elapsedRealtime timebase, so
            // the stored value must use that clock; an unset key gives 0, which counts from boot.
            chronometer.setBase(this.prefs.preferences.getLong(AppConstants.KEY_CONNECTED_SINCE, 0L));
            chronometer.start();
            // Connected fills the button with the primary color and draws the icon in the
            // background color; every other state swaps the two.
            this.connectionButton.setCardBackgroundColor(
                ResourceCache.getColor(this, com.selbenia.R.color.primary)
            );
            imgPower.setColorFilter(
                ResourceCache.getColor(this, com.selbenia.R.color.background),
                PorterDuff.Mode.SRC_IN
            );
        } else {
            chronometerEmpty.setVisibility(View.VISIBLE);
            chronometer.stop();
            chronometer.setVisibility(View.GONE);
            imgPower.setColorFilter(
                ResourceCache.getColor(this, com.selbenia.R.color.primary),
                PorterDuff.Mode.SRC_IN
            );
            this.connectionButton.setCardBackgroundColor(
                ResourceCache.getColor(this, com.selbenia.R.color.background)
            );
        }
    }

    /**
     * Entry point for a connection attempt once any VPN consent is settled.
     */
    public final void startConnecting() {
        // An email login is required before connecting
        if (this.prefs.preferences.getBoolean(AppConstants.KEY_NEED_EMAIL, false)
            && TextUtils.isEmpty(this.prefs.preferences.getString(AppConstants.KEY_EMAIL_TOKEN, ""))) {
            final Intent intent = new Intent(this, EmailActivity.class);
            this.startActivity(intent);
            return;
        }

        if (Build.VERSION.SDK_INT >= 33) {
            // On API 33 and above the notification permission is requested under code 101 when it
            // is not granted (0 is PERMISSION_GRANTED). The connection goes ahead without waiting
            // for the answer.
            if (ResourceCache.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                ResourceCache.requestPermissions(this,
                    new String[]{"android.permission.POST_NOTIFICATIONS"}, 101);
            }
        }
        this.sendServiceAction("CHsywl");
        this.setConnectionState(ConnectionState.CONNECTING);
    }

    public final void requestVpnPermission() {
        // VpnService.prepare returns null when consent is already granted, which connects at once;
        // otherwise the consent screen is launched and the result goes to the launcher's listener.
        final Intent consentIntent = VpnService.prepare(this);
        if (consentIntent != null) {
            try {
                this.vpnPermissionLauncher.launch(consentIntent);
                return;
            } catch (Exception ex) {
                this.setConnectionState(ConnectionState.DISCONNECTED);
                Toast.makeText(this, this.getString(com.selbenia.R.string.vpn_not_support), 1).show();
                return;
            }
        }
        this.startConnecting();
    }

    /**
     * Each command reaches the service as an intent action and is started through
     * startForegroundService.
     */
    public final void sendServiceAction(final String action) {
        final Intent intent = new Intent(this, AndroidCmdService.class);
        intent.setAction(action);
        ResourceCache.startForegroundService(this, intent);
    }
}
