/*
 * Robolectric tests of shared data paths: preference keys written under one name and read under
 * another, database live results that follow their table, the server holder's two state listeners,
 * and main-thread event delivery. Work that the app does off the main thread runs here in a joined
 * background thread. idle() then runs what that work posted to the main looper, so each assertion
 * sees the deliveries already made.
 */
package com.selbenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.AppConstants;
import com.BusSubscriber;
import com.ConnectionReportEvent;
import com.ConnectionState;
import com.ConnectionStateListener;
import com.EventBusHolder;
import com.FlagInfo;
import com.LifecycleHost;
import com.Preferences;
import com.QueryCallable;
import com.RegisterFailEvent;
import com.RoomStatement;
import com.ServerHolder;
import com.MainThreadEvents;
import com.selbenia.database.AppDatabase;
import com.selbenia.services.AndroidCmdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CoreDataTest {
    /**
     * Anonymous LifecycleHost with an empty body, used as the owner for every observer in this
     * class.
     */
    private static final LifecycleHost OWNER = new LifecycleHost() {
    };

    private static void idle() {
        // Runs the tasks queued on the main looper, where live-result and bus deliveries are
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a server row whose city repeats the label and whose load is fixed at 40;
     * liveResultsFollowTheirTable checks both after reading the row back.
     */
    static FlagInfo server(String host, String name, String label, String country, String iso) {
        FlagInfo f = new FlagInfo();
        f.host = host;
        f.name = name;
        f.label = label;
        f.country = country;
        f.city = label;
        f.iso = iso;
        f.load = 40;
        return f;
    }

    /**
     * join makes the background work finish before the test goes on, while anything it posted to
     * the main thread waits for idle().
     */
    private static void inBackground(Runnable r) throws InterruptedException {
        Thread t = new Thread(r);
        t.start();
        t.join();
    }

    // Each key is read back under the name its reader uses: the service's pick is what the home screen,
    // the locations pick and the connect path see; the session values the service stores are what the report reads.
    @Test
    public void valuesAreReadBackUnderTheNamesTheyWereWrittenThrough() {
        AndroidCmdService service = Robolectric.buildService(AndroidCmdService.class).get();
        // Gives the service its Preferences before pickServer reads them.
        service.settings = new Preferences(service, 1);
        // Picking from a one-server list stores that server's host and name.
        AndroidCmdService.pickServer(service, Collections.singletonList(server("127.0.0.1:8443", "Germany", "Frankfurt", "Germany", "DE")));
        Preferences p = new Preferences(RuntimeEnvironment.getApplication(), 1);
        assertEquals("127.0.0.1:8443", p.getServerAddress());
        assertEquals("Germany", p.getServerName());
        assertEquals("127.0.0.1:8443", p.preferences.getString(AppConstants.KEY_SELECTED_SERVER, ""));
        // The service's own Preferences object must see writes made through another instance, so
        // the assertions require both to read one backing store.
        p.store.edit().putString(AppConstants.KEY_SERVER_ADDRESS, "127.0.0.2:8443").putString(AppConstants.KEY_SERVER_NAME, "Paris").apply();
        assertEquals("127.0.0.2:8443", service.settings.getServerAddress());
        assertEquals("Paris", service.settings.getServerName());

        // writer's name -> reader's name
        String[][] pairs = {
                {AppConstants.TOKEN_KEY, AppConstants.KEY_EMAIL_TOKEN},
                {AppConstants.EMAIL_KEY, AppConstants.KEY_EMAIL},
                {AppConstants.KEY_LAST_CONNECTED_AT, AppConstants.KEY_CONNECTED_SINCE},
                {AppConstants.KEY_LAST_CONNECTED_AT, AppConstants.SESSION_START},
                {AppConstants.KEY_RX_BASE, AppConstants.SESSION_DOWNLOADED},
                {AppConstants.KEY_TX_BASE, AppConstants.SESSION_UPLOADED},
                {AppConstants.KEY_VIBRATE, AppConstants.KEY_VIBRATE_ON_CONNECT},
        };
        for (String[] pair : pairs) {
            // The value embeds its writer key, for example v plus the token key, so a read that
            // lands on another key's value fails the comparison.
            p.preferences.edit().putString(pair[0], "v" + pair[0]).apply();
            assertEquals("v" + pair[0], p.prefs.getString(pair[1], ""));
        }
        // distinct things keep distinct keys
        assertTrue(!AppConstants.KEY_EMAIL.equals(AppConstants.KEY_EMAIL_TOKEN)
                && !AppConstants.KEY_RX_BASE.equals(AppConstants.KEY_TX_BASE)
                && !AppConstants.KEY_SERVER_ADDRESS.equals(AppConstants.KEY_SERVER_NAME));
    }

    // A live result re-runs when its table changes (written from another thread) and only then.
    @Test
    public void liveResultsFollowTheirTable() throws InterruptedException {
        AppDatabase db = AndroidApplication.instance.database;
        List<Object> ips = new ArrayList<>();
        List<Object> servers = new ArrayList<>();
        // Each observer appends every emitted value, so list length counts emissions and the last
        // element is the newest result.
        db.excludeIpDao().getExcludedIps().observe(OWNER, ips::add);
        // A query on servers ordered by country, tracked through the servers table only.
        db.invalidationTracker.createLiveData(new String[]{"servers"}, new QueryCallable(db.serverDao(),
                RoomStatement.acquire(0, "SELECT * FROM servers ORDER BY country ASC"), 1)).observe(OWNER, servers::add);
        idle();
        // The first emission for the empty table is an empty list.
        assertEquals(Collections.singletonList(Collections.emptyList()), ips);
        assertEquals(1, servers.size());

        inBackground(() -> db.excludeIpDao().replaceAll(Arrays.asList("10.0.0.0/8", "192.168.1.7")));
        idle();
        assertEquals(Arrays.asList("10.0.0.0/8", "192.168.1.7"), ips.get(ips.size() - 1));
        // Still one emission: the write to exclude_ips did not re-run the servers query.
        assertEquals(1, servers.size());

        inBackground(() -> db.serverDao().replaceAll(Arrays.asList(
                server("127.0.0.1:1", "Germany", "Frankfurt", "Germany", "DE"),
                server("127.0.0.1:2", "Austria", "Vienna", "Austria", "AT"))));
        idle();
        assertEquals(2, servers.size());
        // Ordered by country, Austria's Vienna comes before Germany's Frankfurt even though
        // Frankfurt was inserted first.
        List<?> rows = (List<?>) servers.get(1);
        assertEquals("Vienna", ((FlagInfo) rows.get(0)).label);
        assertEquals("Frankfurt", ((FlagInfo) rows.get(1)).label);
        // Direct lookup reads the stored row back, including the fixed load of 40.
        FlagInfo found = db.serverDao().findServerByHost("127.0.0.1:1");
        assertEquals("Frankfurt", found.label);
        assertEquals("DE", found.iso);
        assertEquals(40, found.load);

        // After replacing the servers with Madrid alone, the new emission holds one row and
        // Frankfurt's host is no longer found.
        inBackground(() -> db.serverDao().replaceAll(Collections.singletonList(server("127.0.0.1:3", "Spain", "Madrid", "Spain", "ES"))));
        idle();
        assertEquals(1, ((List<?>) servers.get(2)).size());
        assertNull(db.serverDao().findServerByHost("127.0.0.1:1"));
    }

    // setState stores the state and calls both listeners (the home screen's and the tile's).
    @Test
    public void stateChangesReachBothListeners() {
        ServerHolder holder = AndroidApplication.instance.serverHolder;
        // The holder's state must start as DISCONNECTED.
        assertEquals(ConnectionState.DISCONNECTED, holder.third);
        List<ConnectionState> first = new ArrayList<>();
        List<ConnectionState> second = new ArrayList<>();
        // Method references cast to ConnectionStateListener fill the two listener slots, recording
        // every state in order.
        holder.first = (ConnectionStateListener) first::add;
        holder.second = (ConnectionStateListener) second::add;
        holder.setState(ConnectionState.CONNECTING);
        // CONNECTING already counts for isConnectedOrConnecting; isConnected is checked only after
        // CONNECTED.
        assertTrue(holder.isConnectedOrConnecting());
        holder.setState(ConnectionState.CONNECTED);
        assertEquals(Arrays.asList(ConnectionState.CONNECTING, ConnectionState.CONNECTED), first);
        assertEquals(first, second);
        assertTrue(holder.isConnected());
    }

    /**
     * Two BusSubscriber handlers, one per event type, record into a single list, so the test sees
     * which events arrived and in what order.
     */
    public static class Subscriber {
        public final List<Object> received = new ArrayList<>();

        @BusSubscriber
        public void onReport(ConnectionReportEvent event) {
            received.add(event);
        }

        @BusSubscriber
        public void onRegisterFail(RegisterFailEvent event) {
            received.add(event);
        }
    }

    // An event posted from any thread reaches the handler of its type on the main thread, and none after unregister.
    @Test
    public void busDeliversOnTheMainThreadToItsSubscribers() throws InterruptedException {
        Subscriber s = new Subscriber();
        EventBusHolder.bus.register(s);
        // Posted from a background thread; delivery is queued on the main looper.
        inBackground(() -> MainThreadEvents.post(new ConnectionReportEvent()));
        // Nothing arrives before idle(), so delivery does not happen on the posting thread.
        assertTrue(s.received.isEmpty());
        idle();
        assertEquals(1, s.received.size());
        assertTrue(s.received.get(0) instanceof ConnectionReportEvent);
        // After unregistering, a RegisterFailEvent that is posted and idled leaves the count at
        // one.
        EventBusHolder.bus.unregister(s);
        MainThreadEvents.post(new RegisterFailEvent());
        idle();
        assertEquals(1, s.received.size());
    }
}
