/*
 * Runs the VPN connection as a foreground `VpnService`. `onStartCommand` dispatches intent actions
 * to connect, disconnect, refresh, reconnect or register. `startVpnConnection` then takes one of
 * three paths: it registers the device, applies a JSON config cached for the host, or sends the
 * client public key and continues in a callback. `applyConfig` parses that JSON and
 * `buildVpnConfig` turns it into a tunnel description that is handed to a background task.
 * Connection state lives in the application-wide `ServerHolder`, which this service updates and
 * reads to pick the foreground notification. `onCreate` must run before the other methods because
 * it sets `settings`, `notifier`, `statsMonitor` and the key pair they all rely on.
 */
package com.selbenia.services;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.VpnService;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;

import com.VibrationPattern;
import com.CallTask;
import com.StatsRequest;
import com.Delimiters;
import com.ResponseWrapper;
import com.android.installreferrer.api.InstallReferrerClient;
import com.ReportRequest;
import com.InboundEntry;
import com.ResourceCache;
import com.ConnectionState;
import com.ByteArrayValue;
import com.NotificationHelper;
import com.ConfigBuilder;
import com.ConfigEntry;
import com.PoolConfig;
import com.PoolHolder;
import com.QueryCallable;
import com.FlagInfo;
import com.AddressRule;
import com.ExcludeIpDao;
import com.google.firebase.messaging.FirebaseMessaging;
import com.HttpBuilder;
import com.ChangeDefaultServerEvent;
import com.DecodeException;
import com.ApiCall;
import com.ServerHolder;
import com.ConfigException;
import com.RegisterRequest;
import com.WireKeys;
import com.LoadServersFailEvent;
import com.MultiAdapter;
import com.ScreenStateReceiver;
import com.PublicKeyRequest;
import com.ServiceLocator;
import com.CallbackAdapter;
import com.ConnectRequest;
import com.RuleBuilder;
import com.MainThreadEvents;
import com.IpAddress;
import com.RouteConfig;
import com.selbenia.AndroidApplication;
import com.selbenia.R;
import com.selbenia.database.AppDatabase;
import com.selbenia.ui.MainActivity;
import com.RootChecker;
import com.FontProviderFinder;
import com.DispatchTask;
import com.RoomStatement;
import com.AppConstants;
import com.CompletionSource;
import com.ServiceCallback;
import com.ServiceRunnable;
import com.ConfigCallback;
import com.RegisterFailEvent;
import com.SplitException;
import com.IndexedTask;
import com.IpSet;
import com.ConfigFetchRequest;
import com.ApiCallback;
import com.RefreshCallback;
import com.ConnectionReportEvent;
import com.AdapterProvider;
import com.Formatter;
import com.Endpoint;
import com.Preferences;
import com.TrafficMonitor;
import com.wireguard.android.backend.GoBackend;

import go.Seq;

import com.ReferrerSetupListener;

import java.io.File;
import java.io.FileDescriptor;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.UnknownHostException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.Vector;

import libv2ray.Libv2ray;
import libv2ray.V2RayPoint;

import org.json.JSONObject;

public class AndroidCmdService extends VpnService {
    public static final int DEFAULT_FLAG = 0;
    /**
     * One client per service instance, created from the shared `Formatter` instance. It carries
     * the register, status, report, traffic, connect and config calls.
     */
    public final ApiCall apiClient = Formatter.getInstance().create();
    /**
     * Built in the constructor around a `MultiAdapter` wrapping this service. The boolean argument
     * is true on API level 25 (N_MR1) and above.
     */
    public final V2RayPoint v2rayPoint;

    /**
     * Closed by `stopCore`. `startSocketThread` reads its descriptor, so it must be set before
     * `startCoreProcess` runs.
     */
    public ParcelFileDescriptor tunFd;
    /**
     * The tun2socks child started by `startCoreProcess` and destroyed by `stopCore`. A null value
     * there is swallowed by `stopCore`'s catch.
     */
    public Process process;
    public NotificationHelper notifier;

    public Preferences settings;

    public boolean running;

    /**
     * `buildVpnConfig` appends link addresses here when local traffic bypass is on. With split
     * tunneling, each entry is carved out of the default routes.
     */
    public List<String> localAddresses = new ArrayList<>();

    /**
     * Package names used by `buildVpnConfig`. Bypass mode makes them disallowed apps; otherwise
     * they become the allowed set.
     */
    public List<String> excludedPackages = new ArrayList<>();

    public ServerHolder connectionManager;
    public TrafficMonitor statsMonitor;

    /**
     * Budget for `registerClient` calls. It is decremented per call and reset to 7 when a
     * registration action arrives for an unregistered device. `retryConnectionRequest` stops
     * rescheduling at 0.
     */
    public int connectAttempts = 7;
    /**
     * Decremented by each `refreshConfig` call. `retryPendingConfig` stops rescheduling once it
     * reaches 0.
     */
    public int tunnelRetries = 7;

    public ScreenStateReceiver screenReceiver;

    public AppDatabase database;

    public GoBackend goBackend;

    public MultiAdapter v2rayCallback;

    public AndroidCmdService() {
        this.running = false;
        v2rayPoint = Libv2ray.newV2RayPoint(new MultiAdapter(this),
                android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1);
    }


    public final void startVpnConnection() {
        connectionManager.setState(ConnectionState.CONNECTING);

        // A non-null result means the user has not yet granted VPN consent. `MainActivity` is
        // opened with the request extra and the method returns with the state left at CONNECTING.
        Intent vpnIntent = VpnService.prepare(this);
        if (vpnIntent != null) {
            Intent launchIntent = new Intent(this, MainActivity.class);
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.putExtra(AppConstants.EXTRA_REQUEST_VPN, true);
            startActivity(launchIntent);
            return;
        }

        String host = settings.getServerAddress();
        if (TextUtils.isEmpty(host)) {
            onConnectionError();
            return;
        }

        // Only reaches `AndroidVpnService` when its stats flags allow. It uses the same action
        // string that `onStartCommand` maps to `startVpnConnection`.
        sendVpnIntent("CHsywl");
        String msg = getString(R.string.vpn_building);
        startForeground(3841216, notifier.build(ConnectionState.CONNECTING, msg));

        // Mode 1 skips the per-server handshake and registers the device against the host.
        // `ApiCallback` kind 3 handles the reply.
        if (settings.prefs.getInt(AppConstants.KEY_CONNECTION_MODE, 0) == 1) {
            String deviceId = settings.getDeviceId();

            apiClient.registerDevice(new RegisterRequest(deviceId, host)).
                    onComplete(new ApiCallback(this, 3));
            return;
        }

        // A non-empty value was stored by an earlier `applyConfig` for this host, so the key
        // exchange below is skipped.
        String json = settings.getServerConfig(host);
        if (!json.isEmpty()) {
            applyConfig(host, json);
            return;
        }
        String base = settings.getServerAddress();
        HttpBuilder builder = new HttpBuilder();
        // The per-server client is rebuilt on every connect: the base URL is formatted from the
        // stored server address, and the API is given its own response adapter and connection
        // pool.
        builder.baseUrl(String.format(AppConstants.FORMAT_SERVER_PATH, base));
        builder.factories.add(new ResponseWrapper(new AdapterProvider()));
        builder.client = new PoolHolder(new PoolConfig());
        ApiCall serverApi = builder.build().create();

        String key = settings.prefs.getString(AppConstants.KEY_PUBLIC_KEY, "");
        PublicKeyRequest request = new PublicKeyRequest(key);
        // `CallTask` receives the host so the server's reply can be applied to the right server
        // entry.
        serverApi.sendPublicKey(request).onComplete(new CallTask(this, 0, host));
    }

    public final void onConnected() {
        // The elapsed-realtime timestamp is saved so `disconnect` can measure uptime. This clock
        // counts from boot and is unaffected by wall-clock changes.
        settings.prefs.edit().putLong(AppConstants.KEY_LAST_CONNECTED_AT, SystemClock.elapsedRealtime()).apply();

        sendVpnIntent("CHsywl");

        // Uses the same notification id as the connecting state, so the notification is replaced
        // rather than duplicated.
        startForeground(3841216, notifier.build(ConnectionState.CONNECTED, ""));
        connectionManager.setState(ConnectionState.CONNECTED);

        statsMonitor.start();

        // Vibration defaults to on. Any failure to get or drive the vibrator is swallowed so it
        // cannot abort the connect.
        if (settings.prefs.getBoolean(AppConstants.KEY_VIBRATE_ON_CONNECT, true)) {
            try {
                Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationPattern.getDefault());
                } else {
                    vibrator.vibrate(100L);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Counters are saved only for sessions that lasted over a minute. Example: connected at 100000
     * ms and disconnecting at 170000 ms gives 70000, which is over 60000, so the counters are
     * saved. After a reboot the clock restarts, the stored start can exceed `now`, the uptime goes
     * negative and nothing is saved.
     */
    public final void disconnect() {
        ServerHolder s = this.connectionManager;
        if (s.third == ConnectionState.CONNECTED) {
            long now = SystemClock.elapsedRealtime();
            long connectedAt = settings.prefs.getLong(AppConstants.KEY_LAST_CONNECTED_AT, 0);
            long uptime = now - connectedAt;
            if (uptime > 60_000L) {
                // The current rx/tx deltas are saved as the next base values before the monitor's
                // ticks are removed below.
                settings.prefs.edit().putLong(AppConstants.KEY_RX_BASE, statsMonitor.rxDelta).apply();
                settings.prefs.edit().putLong(AppConstants.KEY_TX_BASE, statsMonitor.txDelta).apply();
                MainThreadEvents.post(new ConnectionReportEvent());
            }
        }
        AsyncTask.execute(new ServiceRunnable(this, 0));

        // The tun2socks process, the v2ray loop and the tun descriptor are torn down before the
        // state is published as DISCONNECTED.
        stopCore();
        sendVpnIntent("HACWaY");
        this.connectionManager.setState(ConnectionState.DISCONNECTED);
        Handler handler = statsMonitor.handler;
        if (handler != null) {
            handler.removeCallbacks(statsMonitor.tickRunnable);
        }
        // Switches to the disconnected notification id, matching the id choice in `onCreate` and
        // `onStartCommand`.
        startForeground(1994715, notifier.build(ConnectionState.DISCONNECTED, ""));
    }

    public final void onConnectionError() {
        this.connectionManager.setState(ConnectionState.ERROR);
        String msg = getString(R.string.connection_error);
        // Only the state and the notification change here. No core or tunnel teardown happens.
        notifier.show(ConnectionState.ERROR, msg);
    }

    /**
     * Acts only while no server address is stored. It reschedules after delay ms while
     * tunnelRetries > 0 and otherwise posts a LoadServersFailEvent.
     */
    public static void retryPendingConfig(AndroidCmdService service, int delay) {
        // `tunnelRetries` is not decremented here; `refreshConfig` does that, so each scheduled
        // `ServiceRunnable` kind 3 consumes budget only if it calls back into `refreshConfig`.
        String host = service.settings.getServerAddress();
        if (TextUtils.isEmpty(host)) {
            if (service.tunnelRetries > 0) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new ServiceRunnable(service, 3), delay);
            } else {
                MainThreadEvents.post(new LoadServersFailEvent());
            }
        }
    }

    /**
     * Reschedules `ServiceRunnable` kind 2 after `delay` ms while `connectAttempts` is positive.
     * When the budget is spent it posts a `RegisterFailEvent`.
     */
    public static void retryConnectionRequest(AndroidCmdService service, int delay) {
        if (service.connectAttempts > 0) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ServiceRunnable(service, 2), delay);
        } else {
            MainThreadEvents.post(new RegisterFailEvent());
            // Resetting the stamp to 0 lets the next registration action pass `onStartCommand`'s
            // three-minute throttle. With `last` 0, `now - 0` is far above 180000.
            service.settings.prefs.edit()
                    .putLong(AppConstants.KEY_LAST_COMMAND_TIME, 0L).apply();
        }
    }

    /**
     * When `FontProviderFinder.isVpnRunning` reports true, the first entry marked available wins.
     * Otherwise, or if the scan throws, a random entry is used; for example, size 5 and
     * `Math.random()` 0.73 give index 3. An empty list makes `list.get` throw.
     */
    public static void pickServer(AndroidCmdService service, List<FlagInfo> list) {
        FlagInfo selected = null;
        try {
            if (FontProviderFinder.isVpnRunning(service)) {
                for (FlagInfo f : list) {
                    if (f.available) {
                        selected = f;
                        break;
                    }
                }
            }
        } catch (Exception ignored) {
        }

        if (selected == null) {
            int randomIndex = (int) (Math.random() * list.size());
            selected = list.get(randomIndex);
        }

        // Name and address are written as two separate edits, then the change is posted on the
        // main thread.
        service.settings.prefs.edit()
                .putString(AppConstants.KEY_SERVER_NAME, selected.name).apply();
        service.settings.prefs.edit()
                .putString(AppConstants.KEY_SERVER_ADDRESS, selected.host).apply();

        MainThreadEvents.post(new ChangeDefaultServerEvent(selected));
    }

    /**
     * Returns null on any failure, so callers receive null rather than an exception. When local
     * traffic bypasses the tunnel, IPv4 link addresses from non-VPN, non-cellular networks are appended to
     * localAddresses in address/prefix form.
     */
    public final ConfigEntry buildVpnConfig(String serverAddress, String clientIp, String serverPublicKey) {
        // Collection only happens when bypass is on, and the results accumulate in
        // `localAddresses` across calls.
        if (settings.prefs.getBoolean(AppConstants.KEY_BYPASS_LOCAL_TRAFFIC, false)) {
            List<String> addresses = localAddresses;
            Vector<String> vector = new Vector<>();
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            for (Network net : connectivityManager.getAllNetworks()) {
                connectivityManager.getNetworkInfo(net);
                LinkProperties linkProperties = connectivityManager.getLinkProperties(net);
                NetworkCapabilities nwCapabilities = connectivityManager.getNetworkCapabilities(net);

                // Only local addresses of networks that are neither VPN nor cellular are collected
                if (nwCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ||
                        nwCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) continue;

                List<LinkAddress> linkAddresses = linkProperties.getLinkAddresses();

                for (LinkAddress linkAddress : linkAddresses) {
                    if (linkAddress.getAddress() instanceof Inet4Address) {
                        vector.add(linkAddress.toString());
                    } else if (linkAddress.getAddress() instanceof Inet6Address) {
                    }
                }
            }

            addresses.addAll(vector);
        }
        String allowedIPs;

        // Starts from DEFAULT_ROUTES and leaves out the local addresses, skipping any that don't
        // parse. It then rebuilds a comma-separated list ending in ROUTE_TAIL. If the set can't be
        // parsed or there are no local addresses, DEFAULT_ROUTES is used unchanged.
        if (settings.isSplitTunnelingEnabled()) {
            allowedIPs = AppConstants.DEFAULT_ROUTES;

            IpSet allowedSet = IpSet.parse(allowedIPs);
            if (allowedSet != null && !localAddresses.isEmpty()) {
                for (String addr : localAddresses) {
                    try {
                        allowedSet.exclude(new IpAddress(addr));
                    } catch (UnknownHostException ignored) {
                    }
                }

                StringBuilder sb = new StringBuilder();
                for (IpAddress ip : new IpSet(allowedSet)) {
                    sb.append(ip.toString()).append(", ");
                }
                // `ROUTE_TAIL` follows the last ", ", so the list never ends in a separator.
                sb.append(AppConstants.ROUTE_TAIL);
                allowedIPs = sb.toString();
            }
        } else {
            allowedIPs = AppConstants.DEFAULT_ROUTES;
        }

        try {
            // `applyConfig` passes the JSON ip, id and key as `serverAddress`, `clientIp` and
            // `serverPublicKey`. Here the peer gets `serverPublicKey` and an endpoint parsed from
            // `clientIp`.
            ConfigBuilder clientConfigBuilder = new ConfigBuilder(9);
            try {
                clientConfigBuilder.publicKey =
                        ByteArrayValue.decode(serverPublicKey);
            } catch (DecodeException e) {
                throw new ConfigException(e);
            }

            clientConfigBuilder.endpoint =
                    Optional.of(Endpoint.parse(clientIp));

            try {
                // Each piece of `allowedIPs` split by `Delimiters.PATTERN` becomes one
                // `AddressRule` in the peer's included set.
                String[] ruleTexts = Delimiters.PATTERN.split(allowedIPs);
                for (String ruleText : ruleTexts) {
                    AddressRule current = AddressRule.parse(ruleText);
                    ((Set) clientConfigBuilder.includedAddresses).add(current);
                }
            } catch (SplitException e) {
                throw new ConfigException(e);
            }

            // A peer without a public key is rejected. The outer catch turns this into a null
            // return.
            if (clientConfigBuilder.publicKey == null) {
                throw new ConfigException(0);
            }

            InboundEntry connection = new InboundEntry(
                    clientConfigBuilder);


            // The interface side takes its address from `serverAddress`, the fixed session name
            // and the stored private key, which `onCreate` generates if absent.
            RuleBuilder rules = new RuleBuilder(null);
            {
                AddressRule interfaceAddress =
                        AddressRule.parse(serverAddress);
                ((Set) rules.includedAddresses).add(interfaceAddress);
            }
            rules.setSessionName(AppConstants.SESSION_NAME);

            try {
                rules.keys = new WireKeys(ByteArrayValue.decode(
                        settings.prefs.getString(AppConstants.KEY_PRIVATE_KEY, "")));
            } catch (DecodeException e) {
                throw new ConfigException(e);
            }

            // This mutates `excludedPackages` in place. Bypass mode removes this app and disallows
            // the rest; otherwise this app is added if missing and only the listed apps are
            // allowed.
            if (settings.isSplitTunnelingEnabled() &&
                    !excludedPackages.isEmpty()) {

                if (settings.isBypassMode()) {
                    excludedPackages.remove(getPackageName());
                    ((Set) rules.disallowedApps).addAll(excludedPackages);

                } else {

                    if (!excludedPackages.contains(getPackageName()))
                        excludedPackages.add((getPackageName()));

                    ((Set) rules.allowedApps).addAll(excludedPackages);
                }

            } else {

                ((Set) rules.allowedApps).add((getPackageName()));
            }

            // The result holds one peer entry plus the built interface rules. Any exception above
            // leads to null, which `applyConfig` passes on as is.
            RouteConfig result = new RouteConfig(14, 0);

            result.entries.add(connection);
            result.rules = rules.build();

            return new ConfigEntry(result);
        } catch (Exception e) {
            return null;
        }
    }

    public final void refreshConfig() {

        // Does nothing until a registration value is stored.
        if (settings.prefs.getString(AppConstants.KEY_REGISTERED, "").isEmpty()) {
            return;
        }


        // A connected service that already has a server address needs no refresh.
        if (connectionManager.isConnected() && !settings.getServerAddress().isEmpty()) {
            return;
        }

        // Each real refresh spends one unit of `tunnelRetries` before the status request.
        // `RefreshCallback` handles the reply.
        tunnelRetries--;
        apiClient.fetchStatus(settings.getDeviceId()).
                onComplete(new RefreshCallback(this));
    }

    /**
     * Each teardown step has its own catch, so a null or failing process, loop or descriptor never
     * prevents the later steps.
     */
    public final void stopCore() {
        running = false;

        try {
            process.destroy();
        } catch (Exception ignored) {
        }

        if (v2rayPoint.getIsRunning()) {
            try {
                v2rayPoint.stopLoop();
            } catch (Exception ignored) {
            }
        }

        try {
            tunFd.close();
        } catch (Exception ignored) {
        }
    }

    public final void sendVpnIntent(String command) {
        // The disabled flag wins over the enabled flag. `onCreate` sets it on rooted devices, and
        // nothing shown clears it.
        if (settings.prefs.getBoolean(AppConstants.KEY_STATS_DISABLED, false)) {
            return;
        }
        if (!settings.prefs.getBoolean(AppConstants.KEY_STATS_ENABLED, false)) {
            return;
        }

        Intent stopIntent = new Intent(this, AndroidVpnService.class);
        stopIntent.setAction(command);
        stopIntent.putExtra(AppConstants.EXTRA_DEVICE_ID, settings.getDeviceId());
        stopIntent.putExtra(AppConstants.EXTRA_PROFILE,
                settings.prefs.getString(AppConstants.EXTRA_PROFILE, ""));
        // The intent goes to `AndroidVpnService` through the foreground-start helper, carrying the
        // device id and stored profile.
        ResourceCache.startForegroundService(this, stopIntent);
    }

    public final void reportEvent(String msg) {
        // The message may be null when it comes from an exception's `getMessage`. `ApiCallback`
        // kind 2 handles the reply.
        ReportRequest report = new ReportRequest(settings.getDeviceId(), settings.getServerAddress(), msg);
        apiClient.sendReport(report).
                onComplete(new ApiCallback(this, 2));
    }

    public final void reportTraffic(boolean up) {
        // With `up` true both counters are sent as -1 instead of the monitor's deltas. Argument
        // order is tx first, then rx.
        StatsRequest report = new StatsRequest(up ? -1L : statsMonitor.txDelta, up ? -1L : statsMonitor.rxDelta,
                settings.getDeviceId(), statsMonitor.sessionId);
        apiClient.sendTraffic(report).
                onComplete(new ApiCallback(this, 1));
    }

    public final void startCoreProcess() {
        // The tun2socks binary is run from the app's native library directory.
        final String command = new File(getApplicationContext().getApplicationInfo().nativeLibraryDir,
                AppConstants.LIB_TUN2SOCKS).getAbsolutePath();

        List<String> arguments = Arrays.asList(command,
                "--netif-ipaddr", AppConstants.TUN_IP,
                "--netif-netmask", "255.255.255.252",
                "--socks-server-addr", "127.0.0.1:" + AppConstants.SOCKS_PORT,
                "--tunmtu", String.valueOf(1500),
                "--sock-path", "sock_path",
                "--enable-udprelay",
                "--loglevel", "notice");
        try {
            ProcessBuilder processBuilder = new ProcessBuilder(arguments);
            // Stderr is merged into stdout so the child has a single output stream.
            processBuilder.redirectErrorStream(true);
            File workingDir = getApplicationContext().getFilesDir();
            processBuilder.directory(workingDir);
            process = processBuilder.start();


            // The `ServiceRunnable` kind 4 thread and the socket thread start only after the
            // process launched without throwing.
            new Thread(new ServiceRunnable(this, 4)).start();
            startSocketThread();

        } catch (Exception e) {
            // Any launch failure marks the connection as an error and reports the exception
            // message.
            onConnectionError();
            reportEvent(e.getMessage());
        }
    }

    public final void startSocketThread() {
        // Needs `tunFd` already established. The descriptor is handed to `DispatchTask` together
        // with the socket path.
        FileDescriptor fd = tunFd.getFileDescriptor();
        String name = "sock_path";
        // The path is filesDir/sock_path, matching tun2socks' relative `--sock-path` under its
        // working directory.
        File sockPath = new File(getApplicationContext().getFilesDir(), name);


        new Thread(new DispatchTask(4,
                this, sockPath.getAbsolutePath(), new FileDescriptor[]{fd})).start();
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        connectionManager = AndroidApplication.instance.serverHolder;

        boolean isDisconnected = connectionManager.third == ConnectionState.DISCONNECTED;
        // The service goes foreground immediately with the id for the current state: 1994715 when
        // disconnected, 3841216 otherwise.
        int mainId = isDisconnected ? 1994715 : 3841216;
        this.notifier = new NotificationHelper(this);
        startForeground(mainId, notifier.build((ConnectionState) connectionManager.third, ""));

        settings = new
                Preferences(this, 1);
        statsMonitor = new TrafficMonitor(this);

        // Either root check counts. A thrown exception leaves the device treated as not rooted.
        boolean deviceRooted = false;
        try {
            deviceRooted = RootChecker.isRooted();
            if (!deviceRooted) {
                deviceRooted = RootChecker.hasSuBinary();
            }
        } catch (Exception ignored) {
        }
        if (deviceRooted) {
            settings.prefs.edit().putBoolean(AppConstants.KEY_STATS_DISABLED, true).apply();
        }

        database = AndroidApplication.instance.database;
        ExcludeIpDao excludeIpDao = database.excludeIpDao();
        // The live query re-runs whenever `exclude_ips` changes, feeding `ServiceCallback` kind 0.
        RoomStatement query = RoomStatement.acquire(0, "SELECT ip FROM exclude_ips");
        excludeIpDao.db.invalidationTracker.createLiveData(new String[]{"exclude_ips"},
                new QueryCallable(excludeIpDao, query, 1)).
                onSuccess(new ServiceCallback(this, 0));

        database.splitAppDao().getSplitApps().onSuccess(new ServiceCallback(this, 1));
        screenReceiver = new ScreenStateReceiver(5, this);

        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, screenFilter);
        goBackend = new GoBackend(this);

        v2rayCallback = new MultiAdapter((com.NoArgMarker) null);
        v2rayCallback.value = new ServiceCallback(this, 2);

        // A new pair is generated if either key is missing, so the two stored keys always belong
        // to the same pair.
        if (settings.prefs.getString(AppConstants.KEY_PRIVATE_KEY, "").isEmpty() ||
                settings.prefs.getString(AppConstants.KEY_PUBLIC_KEY, "").isEmpty()) {
            SecureRandom random = new SecureRandom();
            byte[] privateKeyBytes = new byte[32];
            random.nextBytes(privateKeyBytes);
            // Clamp the random bytes into a valid Curve25519 private key
            privateKeyBytes[0x00] &= (byte) 0xF8;
            // Standard X25519 clamping: `& 0xF8` clears the low three bits of byte 0, `& 0x7F`
            // clears the top bit of byte 31, and `| 0x40` sets its second-highest bit.
            privateKeyBytes[0x1F] &= (byte) 0x7F;
            privateKeyBytes[0x1F] |= (byte) 0x40;

            ByteArrayValue privateKey = new ByteArrayValue(privateKeyBytes);
            WireKeys clientKeys = new WireKeys(privateKey);
            String privateKeyBase64 = privateKey.toBase64();
            // The public key is derived from the private key by `WireKeys` and stored in base64
            // beside it.
            String publicKeyBase64 = clientKeys.publicKey.toBase64();
            settings.prefs.edit().putString(AppConstants.KEY_PRIVATE_KEY, privateKeyBase64).apply();
            settings.prefs.edit().putString(AppConstants.KEY_PUBLIC_KEY, publicKeyBase64).apply();
        }


        try {
            // The gomobile context must be set before `Libv2ray` is used. The env directory falls
            // back to an internal app directory when external storage is unavailable; failures are
            // ignored.
            Seq.setContext(getApplicationContext());
            final Context ctx = getApplicationContext();
            String dirName = AppConstants.V2RAY_ENV_DIR;
            File externalFilesDir = ctx.getExternalFilesDir(dirName);
            Libv2ray.initV2Env((externalFilesDir == null ? getApplicationContext().getDir(dirName, 0)
                    : externalFilesDir).getAbsolutePath());
        } catch (Exception ignored) {
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Stops pending stats ticks and the screen receiver before tearing down the core.
        Handler handler = statsMonitor.handler;
        if (handler != null) {
            handler.removeCallbacks(statsMonitor.tickRunnable);
        }
        if (screenReceiver != null) {
            unregisterReceiver((screenReceiver));
        }
        stopCore();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {

        ConnectionState current = (ConnectionState) this.connectionManager.third;
        boolean isIdle = current == ConnectionState.DISCONNECTED;
        int fgId = isIdle ? 1994715 : 3841216;
        // Every start re-promotes the service to foreground, which is required after a
        // `startForegroundService` call.
        startForeground(fgId, notifier.build(current, ""));

        // An empty action notifies `AndroidVpnService` on each start, subject to the stats flags.
        sendVpnIntent("");

        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            switch (action) {
                case "CHsywl":
                    startVpnConnection();
                    break;
                case "HACWaY":
                    disconnect();
                    break;
                case "sXsmwC":
                    refreshConfig();
                    break;
                case "Ejxldd":
                    // Reconnect: tear down, show CONNECTING, then run `ServiceRunnable` kind 1
                    // after 1.5 s.
                    disconnect();
                    connectionManager.setState(ConnectionState.CONNECTING);
                    startForeground(3841216,
                            notifier.build(ConnectionState.CONNECTING, getString(R.string.vpn_building)));

                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new ServiceRunnable(this, 1), 1500L);
                    break;
                case "hmFatf":
                case "yDNvGq":
                case "EytCjo":
                    long now = System.currentTimeMillis();

                    long last = settings.prefs.getLong(AppConstants.KEY_LAST_COMMAND_TIME, 0);
                    // Ignore the command if the previous one ran less than three minutes ago
                    if (last < now &&
                            now - settings.prefs.getLong(AppConstants.KEY_LAST_COMMAND_TIME, 0) < 180000L) {
                        break;
                    }

                    settings.prefs.edit()
                            .putLong(AppConstants.KEY_LAST_COMMAND_TIME, now).apply();

                    FirebaseMessaging messaging;
                    synchronized (FirebaseMessaging.class) {
                        // The Firebase instance is fetched under a class lock. `IndexedTask` kind
                        // 17 runs on its init executor and completes `source`, whose task notifies
                        // `CallbackAdapter` kind 3.
                        messaging = FirebaseMessaging.getInstance(ServiceLocator.getDefault());
                    }
                    CompletionSource source = new CompletionSource();
                    messaging.initExecutor.execute(new IndexedTask(messaging, 17, source));
                    source.task.addListener(new CallbackAdapter(3, this));

                    if (TextUtils.isEmpty(settings.prefs.getString(AppConstants.KEY_REGISTERED, ""))) {
                        // A new registration restores the full `registerClient` budget.
                        connectAttempts = 7;

                        if (settings.prefs.getString(AppConstants.KEY_USER_NAME, "").isEmpty()) {

                            // Without a stored user name, the install referrer is read first.
                            // `ReferrerSetupListener` continues from there.
                            InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
                            referrerClient.startConnection(new ReferrerSetupListener(this, referrerClient, 0));
                        } else {
                            registerClient();
                        }
                    } else {
                        // An already registered device only sends a connect request, handled by
                        // `ApiCallback` kind 0.
                        apiClient.connectDevice(new ConnectRequest(settings.getDeviceId(),
                                settings.prefs.getString(AppConstants.KEY_USER_ID, "")))
                                .onComplete(new ApiCallback(this, 0));
                    }
                    break;
                default:
                    break;
            }
        }
        // Sticky restarts deliver a null intent, which the null check above tolerates.
        return START_STICKY;
    }

    public final void applyConfig(String host, String json) {
        try {
            JSONObject config = new JSONObject(json);
            // `getString` throws if a key is missing or null. The catch then marks an error and
            // reports the message.
            String ip = config.getString(AppConstants.JSON_KEY_IP);

            String id = config.getString(AppConstants.JSON_KEY_ID);

            String key = config.getString(AppConstants.JSON_KEY_KEY);

            // The JSON is cached only the first time for a host, and later configs do not
            // overwrite it.
            if (settings.getServerConfig(host).isEmpty()) {

                settings.prefs.edit().putString(AppConstants.KEY_SERVER_CONFIG_PREFIX + host, json).apply();
            }


            final ConfigEntry vpnConfig = buildVpnConfig(ip, id, key);
            // A null config from `buildVpnConfig` is still handed to `IndexedTask` kind 19.
            AsyncTask.execute(new IndexedTask(this, 19, vpnConfig));


        } catch (Exception e) {
            onConnectionError();
            reportEvent(e.getMessage());
        }
    }

    public final void registerClient() {
        // The attempt is counted before the request, so a call made with `connectAttempts` at 1
        // leaves it at 0. `ConfigCallback` handles the reply.
        connectAttempts--;
        String deviceId = settings.getDeviceId();
        String userId = settings.prefs.getString(AppConstants.KEY_USER_ID, "");
        String name = settings.prefs.getString(AppConstants.KEY_USER_NAME, "");
        String key = settings.prefs.getString(AppConstants.KEY_PUBLIC_KEY, "");
        ConfigFetchRequest request = new ConfigFetchRequest(this, deviceId, userId,
                name, key);
        apiClient.fetchConfig(request).onComplete(new ConfigCallback(this));
    }
}
