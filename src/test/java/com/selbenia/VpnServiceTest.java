/*
 * Sends action strings to AndroidCmdService as intents, then waits on the state the service
 * writes: the application's ServerHolder, the Preferences, the tunnel config in goBackend, and the
 * stub server's peers and log. setUp points the API base URL at a new stub server and tearDown
 * stops it. Helpers check that the stored X25519 keys pair up, that AllowedIPs ranges avoid given
 * IPv4 addresses, and which stats-service starts were queued. The last test drives
 * AndroidTileService by changing ServerHolder states directly instead of sending intents.
 */
package com.selbenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.service.quicksettings.Tile;

import com.AppConstants;
import com.ConnectionState;
import com.Preferences;
import com.ServerHolder;
import com.selbenia.services.AndroidCmdService;
import com.selbenia.services.AndroidTileService;
import com.selbenia.services.AndroidVpnService;
import com.selbenia.stub.ApiServer;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPrivateKeySpec;
import java.security.spec.XECPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import javax.crypto.KeyAgreement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowVpnService;

// The service's commands sent as intents to onStartCommand, against the API stand-in, and the tile.
@RunWith(RobolectricTestRunner.class)
public class VpnServiceTest {
    private ApiServer server;
    private Preferences prefs;
    private ServerHolder holder;
    /**
     * Null until the first send of a test; JUnit builds a new test instance for each method, so
     * every test starts with a new service.
     */
    private ServiceController<AndroidCmdService> controller;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(0);
        prefs = new Preferences(RuntimeEnvironment.getApplication(), 1);
        // This is written before any service exists, so every API call the service makes goes to
        // this test's stub.
        prefs.prefs.edit().putString(AppConstants.KEY_API_BASE_URL, server.url).commit();
        // This is the same object the service updates, so waiting on its third field observes the
        // service's connection state.
        holder = AndroidApplication.instance.serverHolder;
        // With a null result, VpnService.prepare() reports that no user consent is needed, so the
        // service can bring a tunnel up without an activity.
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls at most 400 rounds of 20 ms sleeps, about 8 seconds. Each round idles the main looper
     * so that callbacks posted by background work run. The last idle and check let a condition
     * reached during the final sleep still pass; otherwise the assertion fails.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not reached in time", done.getAsBoolean());
    }

    private AndroidCmdService send(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AndroidCmdService.class).setAction(action);
        // The first call builds and creates the service with this intent. Later calls swap the
        // intent into the same controller, so every command in a test reaches one service
        // instance.
        if (controller == null) {
            controller = Robolectric.buildService(AndroidCmdService.class, intent).create();
        } else {
            controller.withIntent(intent);
        }
        // Every command goes in with flags 0 and start id 1.
        controller.startCommand(0, 1);
        return controller.get();
    }

    private String pref(String key) {
        return prefs.prefs.getString(key, "");
    }

    /**
     * The host of the first server entry the stub lists; each entry is read as a map.
     */
    private String host() {
        return (String) ((java.util.Map<?, ?>) server.servers.get(0)).get("host");
    }

    /**
     * The address and name are preset so the connect action has a target. The name Germany is what
     * the connected notification title is later checked against.
     */
    private AndroidCmdService connect() throws Exception {
        prefs.prefs.edit().putString(AppConstants.KEY_SERVER_ADDRESS, host())
                .putString(AppConstants.KEY_SERVER_NAME, "Germany").commit();
        AndroidCmdService service = send("CHsywl");
        await(() -> holder.third == ConnectionState.CONNECTED);
        return service;
    }

    @Test
    public void connectExchangesKeyAndBringsTunnelUp() throws Exception {
        AndroidCmdService service = connect();
        String privateKey = pref(AppConstants.KEY_PRIVATE_KEY);
        String publicKey = pref(AppConstants.KEY_PUBLIC_KEY);
        // The stored public key is the Curve25519 key of the stored private key: both sides of a
        // key agreement with a fresh JDK key pair give the same secret.
        KeyPair other = KeyPairGenerator.getInstance("X25519").generateKeyPair();
        KeyFactory kf = KeyFactory.getInstance("XDH");
        PrivateKey mine = kf.generatePrivate(new XECPrivateKeySpec(NamedParameterSpec.X25519, Base64.getDecoder().decode(privateKey)));
        byte[] pub = Base64.getDecoder().decode(publicKey);
        // XECPublicKeySpec takes the key as a BigInteger, while the stored bytes are
        // little-endian, as the private key spec expects. Reversing them gives big-endian, so
        // stored bytes b0..b31 become b31..b0. Signum 1 keeps the value non-negative.
        byte[] be = new byte[32];
        for (int i = 0; i < 32; i++) {
            be[i] = pub[31 - i];
        }
        PublicKey minePub = kf.generatePublic(new XECPublicKeySpec(NamedParameterSpec.X25519, new BigInteger(1, be)));
        assertTrue(Arrays.equals(agree(mine, other.getPublic()), agree(other.getPrivate(), minePub)));

        // The server made its config for the posted key; the tunnel runs that config.
        String address;
        // Read while holding the server's monitor, as this class does for every read of the stub's
        // peers and log.
        synchronized (server) {
            address = server.peers.get(publicKey);
        }
        // A non-null address proves the stub saw the exact public key kept in preferences.
        assertNotNull(address);
        // The config text is checked line by line, and each failure message prints the whole
        // config.
        String config = service.goBackend.config.toString();
        assertTrue(config, config.contains("Address = " + address));
        assertTrue(config, config.contains("PrivateKey = " + privateKey));
        assertTrue(config, config.contains("PublicKey = " + server.serverKey));
        assertTrue(config, config.contains("Endpoint = " + host()));
        assertTrue(config, config.contains("IncludedApplications = " + service.getPackageName()));
        // The foreground notification id expected while connected; the disconnect test expects a
        // different one.
        assertEquals(3841216, shadowOf(service).getLastForegroundNotificationId());
        // The traffic monitor ticks while connected and updates the connected notification.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        android.app.Notification n = shadowOf((android.app.NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3841216);
        assertEquals(service.getString(R.string.connected_to, "Germany"), n.extras.getString(android.app.Notification.EXTRA_TITLE));
        assertTrue(n.extras.getString(android.app.Notification.EXTRA_TEXT).startsWith("↓"));
        // The server's answer is cached for the host.
        assertFalse(prefs.getServerConfig(host()).isEmpty());
    }

    /**
     * One X25519 agreement. The two orders above give equal secrets only when each public key
     * belongs to its private key.
     */
    private static byte[] agree(PrivateKey priv, PublicKey pub) throws Exception {
        KeyAgreement ka = KeyAgreement.getInstance("XDH");
        ka.init(priv);
        ka.doPhase(pub, true);
        return ka.generateSecret();
    }

    @Test
    public void disconnectBringsTunnelDown() throws Exception {
        AndroidCmdService service = connect();
        send("HACWaY");
        await(() -> service.goBackend.config == null);
        assertEquals(ConnectionState.DISCONNECTED, holder.third);
        // After disconnect the last foreground notification has a different id from the connected
        // one.
        assertEquals(1994715, shadowOf(service).getLastForegroundNotificationId());
    }

    @Test
    public void splitTunnelLeavesExcludedIpsLocalNetworksAndAppsOut() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties lp = new LinkProperties();
        lp.addLinkAddress(new LinkAddress("192.168.1.7/24"));
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        for (Network net : cm.getAllNetworks()) {
            shadowOf(cm).setLinkProperties(net, lp);
            shadowOf(cm).setNetworkCapabilities(net, wifi);
        }
        prefs.prefs.edit().putBoolean(AppConstants.KEY_BYPASS_LOCAL_TRAFFIC, true).commit();
        prefs.setSplitTunnelingEnabled(true);
        // One app and one IP are stored through the application's database before the connect
        // below reads them.
        AndroidApplication.instance.database.splitAppDao().insert("org.example.mail");
        AndroidApplication.instance.database.excludeIpDao().replaceAll(java.util.List.of("9.9.9.9"));
        String config = connect().goBackend.config.toString();
        // Split tunneling in excluded-apps mode: the listed app bypasses the tunnel.
        assertTrue(config, config.contains("ExcludedApplications = org.example.mail\n"));
        // 13 is the length of "AllowedIPs = ", and the next line cuts the value at the line's end.
        String allowed = config.substring(config.indexOf("AllowedIPs = ") + 13);
        allowed = allowed.substring(0, allowed.indexOf('\n'));
        // The list must end with an IPv6 entry of prefix length 0, which covers every IPv6
        // address.
        assertTrue(allowed, allowed.endsWith(":0/0"));
        boolean publicRouted = false;
        for (String part : allowed.split(", ")) {
            if (part.contains(".")) {
                assertFalse(allowed, covers(part, "192.168.1.7") || covers(part, "9.9.9.9"));
                publicRouted |= covers(part, "8.8.8.8");
            }
        }
        assertTrue(allowed, publicRouted);
    }

    private static boolean covers(String cidr, String ip) {
        String[] p = cidr.split("/");
        long mask = (0xFFFFFFFFL << (32 - Integer.parseInt(p[1]))) & 0xFFFFFFFFL;
        return (v4(p[0]) & mask) == (v4(ip) & mask);
    }

    private static long v4(String ip) {
        long v = 0;
        for (String o : ip.split("\\.")) {
            v = v << 8 | Integer.parseInt(o);
        }
        return v;
    }

    @Test
    public void registerStoresServersOnceWithinThreeMinutes() throws Exception {
        send("yDNvGq");
        await(() -> !pref(AppConstants.KEY_REGISTERED).isEmpty() && !pref(AppConstants.KEY_SERVER_ADDRESS).isEmpty());
        assertNotNull(AndroidApplication.instance.database.serverDao().findServerByHost(pref(AppConstants.KEY_SERVER_ADDRESS)));
        await(() -> !pref(AppConstants.KEY_PUSH_TOKEN).isEmpty());

        // A second command within three minutes is skipped; after them it runs (connectDevice).
        long first = System.currentTimeMillis() - 60_000L;
        prefs.prefs.edit().putLong(AppConstants.KEY_LAST_COMMAND_TIME, first)
                .putString(AppConstants.KEY_SERVER_ADDRESS, "").commit();
        send("hmFatf");
        shadowOf(Looper.getMainLooper()).idle();
        // An unchanged time shows the command was skipped without being recorded.
        assertEquals(first, prefs.prefs.getLong(AppConstants.KEY_LAST_COMMAND_TIME, 0));
        // This time is 190 seconds before now, past the 180-second window.
        prefs.prefs.edit().putLong(AppConstants.KEY_LAST_COMMAND_TIME, first - 130_000L).commit();
        send("EytCjo");
        // Checked with no wait, so the service records the time within startCommand itself.
        assertNotEquals(first - 130_000L, prefs.prefs.getLong(AppConstants.KEY_LAST_COMMAND_TIME, 0));
        await(() -> !pref(AppConstants.KEY_SERVER_ADDRESS).isEmpty());

        // sXsmwC (registered, not connected) reloads the servers and picks one again.
        prefs.prefs.edit().putString(AppConstants.KEY_SERVER_ADDRESS, "").commit();
        send("sXsmwC");
        await(() -> !pref(AppConstants.KEY_SERVER_ADDRESS).isEmpty());
    }

    @Test
    public void reconnectRestartsTunnelFromCachedConfig() throws Exception {
        AndroidCmdService service = connect();
        send("Ejxldd");
        await(() -> service.goBackend.config == null);
        // Advances the main looper's clock by 1.5 seconds so delayed callbacks within that time
        // run; the tunnel must then come back up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        await(() -> holder.third == ConnectionState.CONNECTED && service.goBackend.config != null);
        synchronized (server) {
            // A single config request in the stub's log means the restart used the cached answer
            // instead of asking the server again.
            assertEquals(1, server.log.stream().filter(l -> l.startsWith("config ")).count());
        }
    }

    /** Registers with the API stand-in, whose device answer then holds for the app. */
    private void register() throws Exception {
        send("yDNvGq");
        await(() -> !pref(AppConstants.KEY_SERVER_ADDRESS).isEmpty());
    }

    @Test
    public void connectionModeOneConnectsThroughDeviceRegistration() throws Exception {
        synchronized (server) {
            // The stub's device answer will carry connectionMode 1 when register() below fetches
            // it.
            server.device.put("connectionMode", 1L);
        }
        register();
        AndroidCmdService service = send("CHsywl");
        await(() -> holder.third == ConnectionState.CONNECTED);
        synchronized (server) {
            // The stub logs a device config request for this device's id, and the tunnel uses the
            // address the stub gave for the stored key.
            assertTrue(server.log.contains("device config for " + prefs.getDeviceId()));
            assertTrue(service.goBackend.config.toString().contains("Address = " + server.peers.get(pref(AppConstants.KEY_PUBLIC_KEY))));
        }
    }

    /** The stats service's start with this command since the last call, or null when none was sent. */
    private static Intent statsStart(String command) {
        Intent intent, found = null;
        // Drains the queue of started services, so each call sees only the starts made since the
        // previous call; when several match, the last one is returned.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (AndroidVpnService.class.getName().equals(intent.getComponent().getClassName()) && intent.getAction().equals(command)) {
                found = intent;
            }
        }
        return found;
    }

    @Test
    public void statsFromTheApiStartTheStatsServiceUnlessRooted() throws Exception {
        register();
        send("CHsywl");
        await(() -> holder.third == ConnectionState.CONNECTED);
        Intent start = statsStart("CHsywl");
        assertEquals(prefs.getDeviceId(), start.getStringExtra(AppConstants.EXTRA_DEVICE_ID));
        assertEquals("standard", start.getStringExtra(AppConstants.EXTRA_PROFILE));
        send("HACWaY");
        assertNotNull(statsStart("HACWaY"));

        // On a rooted device the service's start disables stats for good.
        ShadowBuild.setTags("release-keys,test-keys");
        // Destroying and dropping the controller makes the next send build and create a new
        // service, which then starts under the test-keys tags.
        controller.destroy();
        controller = null;
        send("CHsywl");
        await(() -> holder.third == ConnectionState.CONNECTED);
        // Null here means the new service queued no stats start for the connect action.
        assertNull(statsStart("CHsywl"));
    }

    @Test
    public void tileFollowsStateAndToggles() {
        Context app = RuntimeEnvironment.getApplication();
        prefs.prefs.edit().putString(AppConstants.KEY_SERVER_NAME, "Germany").commit();
        AndroidTileService tile = Robolectric.buildService(AndroidTileService.class).create().get();
        Tile qs = tile.getQsTile();
        // The tile's label and state are asserted with no looper idle, so setState must update the
        // tile synchronously.
        holder.setState(ConnectionState.CONNECTING);
        assertEquals(app.getString(R.string.vpn_building), qs.getLabel().toString());
        assertEquals(Tile.STATE_ACTIVE, qs.getState());
        // A click while connecting starts the service with HACWaY, the action the disconnect test
        // sends.
        tile.onClick();
        assertEquals("HACWaY", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
        holder.setState(ConnectionState.CONNECTED);
        assertEquals(app.getString(R.string.tile_connected), qs.getLabel().toString());
        holder.setState(ConnectionState.ERROR);
        assertTrue(qs.getLabel().toString().contains("Germany"));
        assertEquals(Tile.STATE_UNAVAILABLE, qs.getState());
        // A click in the ERROR state starts the service with CHsywl, the action connect() sends.
        tile.onClick();
        assertEquals("CHsywl", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
        holder.setState(ConnectionState.DISCONNECTED);
        assertEquals(app.getString(R.string.disconnected), qs.getLabel().toString());
        assertEquals(Tile.STATE_INACTIVE, qs.getState());
    }
}
