/*
 * Exercises the home screen, its drawer, the location sheet, the report dialog, the TV screen and
 * the email gate through Robolectric. Preferences are rebuilt over the application on each call
 * and written with commit, so every value is in place before the next launch. Service intents that
 * the activities start are read back in order. They are either compared as action strings or fed
 * to an AndroidCmdService controller by runServiceUntil, which stands in for Android starting the
 * service. Tests that need the API call startApi, and tearDown stops that server only when one was
 * started.
 */
package com.selbenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.AppConstants;
import com.ConnectionReportEvent;
import com.ConnectionState;
import com.LocationsListAdapter;
import com.Preferences;
import com.MainThreadEvents;
import com.selbenia.services.AndroidCmdService;
import com.selbenia.stub.ApiServer;
import com.selbenia.tv.TvMainActivity;
import com.selbenia.ui.EmailActivity;
import com.selbenia.ui.MainActivity;

import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVpnService;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Preferences prefs() {
        // A new Preferences is built on each call instead of being kept in a field, so there is no
        // per-test setup for it.
        return new Preferences(RuntimeEnvironment.getApplication(), 1);
    }

    private static void acceptPolicy() {
        // commit writes synchronously, so the accepted flag is stored before the activity reads it
        // on launch.
        prefs().preferences.edit().putBoolean(AppConstants.KEY_PP_ACCEPTED, true).commit();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Service actions the activity sent, in order. */
    private static String nextServiceAction() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        // getNextStartedService consumes the queue in order. Intents for other services are
        // dropped, and null is returned once the queue is empty.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (AndroidCmdService.class.getName().equals(intent.getComponent().getClassName())) {
                return intent.getAction();
            }
        }
        return null;
    }

    private static void drainServiceActions() {
        // Empties the queue so that the next nextServiceAction returns only what the step under
        // test sent, and not what launch sent.
        while (nextServiceAction() != null) {
        }
    }

    /** Answers the VPN consent screen, when the platform asked for one; once given, it holds. */
    private static void answerVpnConsent(Activity activity, int resultCode) {
        // This is null when no consent activity was started, for example after an earlier
        // RESULT_OK cleared the prepare result.
        ShadowActivity.IntentForResult consent = shadowOf(activity).getNextStartedActivityForResult();
        if (consent != null) {
            shadowOf(activity).receiveResult(consent.intent, resultCode, null);
        }
        if (resultCode == Activity.RESULT_OK) {
            // With the prepare result set to null, later connect taps go straight through without
            // a consent screen, which is what "once given, it holds" refers to.
            ShadowVpnService.setPrepareResult(null);
        }
    }

    private ApiServer server;
    private ServiceController<AndroidCmdService> service;

    @After
    public void tearDown() {
        // The server is null in tests that never call startApi.
        if (server != null) {
            server.stop();
        }
    }

    /** Points the app at the API stand-in. */
    private ApiServer startApi() throws Exception {
        server = new ApiServer(0);
        prefs().preferences.edit().putString(AppConstants.KEY_API_BASE_URL, server.url).commit();
        return server;
    }

    /** Starts the VPN service with each action the screens send, as Android does, until done holds. */
    private void runServiceUntil(BooleanSupplier done) throws InterruptedException {
        // There are at most 400 rounds. Each round delivers the queued service intents, runs the
        // main looper and sleeps 20 ms, so a condition gets roughly 8 seconds of sleep before the
        // assert fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Intent intent;
            while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (AndroidCmdService.class.getName().equals(intent.getComponent().getClassName())) {
                    // The first matching intent creates the service. Later intents reuse the same
                    // controller through withIntent, so a single service instance receives every
                    // command, in order.
                    service = service == null ? Robolectric.buildService(AndroidCmdService.class, intent).create() : service.withIntent(intent);
                    service.startCommand(0, 1);
                }
            }
            idle();
            Thread.sleep(20);
        }
        // One more idle runs whatever the last service command posted before the condition is
        // checked.
        idle();
        assertTrue("not reached in time", done.getAsBoolean());
    }

    private static boolean connected() {
        return AndroidApplication.instance.serverHolder.third == ConnectionState.CONNECTED;
    }

    private static MainActivity launch() {
        // setup drives the activity through create, start and resume; the idle that follows runs
        // the work those steps posted.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void startShowsDisconnectedPowerButtonVersionAndDrawer() {
        acceptPolicy();
        MainActivity activity = launch();
        assertEquals("Disconnected", text(activity.getWindow().getDecorView(), R.id.status));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.connectionButton).getVisibility());
        assertTrue(text(activity.getWindow().getDecorView(), R.id.appVersion).contains("1.0.9"));
        View nav = activity.findViewById(R.id.navView);
        assertFalse(nav.isShown());
        activity.findViewById(R.id.menuIcon).performClick();
        assertTrue(nav.isShown());
        // Back first closes the open drawer; the activity must not finish.
        activity.onBackPressed();
        assertFalse(nav.isShown());
        assertFalse(activity.isFinishing());
        // The drawer's settings row opens the settings screen.
        activity.findViewById(R.id.menuIcon).performClick();
        // The drawer is opened again before its settings row is clicked.
        activity.menuLayout.findViewById(R.id.menuSettings).performClick();
        assertEquals("com.selbenia.ui.SettingsActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstStartAsksConsentAndAgreeRunsTheConsentedPath() {
        // No acceptPolicy here, so launch shows the consent dialog.
        MainActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Startup actions are drained first, so the asserted action comes from the agree click.
        drainServiceActions();
        dialog.findViewById(R.id.agree).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertTrue(prefs().preferences.getBoolean(AppConstants.KEY_PP_ACCEPTED, false));
        // Agreeing stores the flag and sends this action string to the service.
        assertEquals("sXsmwC", nextServiceAction());

        // Without consent, backing out of the dialog leaves the app.
        prefs().preferences.edit().putBoolean(AppConstants.KEY_PP_ACCEPTED, false).commit();
        MainActivity second = launch();
        ShadowDialog.getLatestDialog().cancel();
        idle();
        assertTrue(second.isFinishing());
    }

    @Test
    public void buttonConnectsAndStateTextFollowsTheHolder() {
        acceptPolicy();
        // The stored server name reappears later in "Connected to Berlin".
        prefs().store.edit().putString(AppConstants.KEY_SERVER_NAME, "Berlin").commit();
        MainActivity activity = launch();
        drainServiceActions();
        View root = activity.getWindow().getDecorView();
        activity.findViewById(R.id.connectionButton).performClick();
        // A cancelled VPN consent leaves the status unchanged.
        answerVpnConsent(activity, Activity.RESULT_CANCELED);
        assertEquals("Disconnected", text(root, R.id.status));
        activity.findViewById(R.id.connectionButton).performClick();
        answerVpnConsent(activity, Activity.RESULT_OK);
        // After consent is granted, the connect action is sent and the status switches to a
        // connecting text.
        assertEquals("CHsywl", nextServiceAction());
        assertTrue(text(root, R.id.status).startsWith("Connecting to"));
        // The state is set on the holder directly, without running the service, to show that the
        // status text follows the holder alone.
        AndroidApplication.instance.serverHolder.setState(ConnectionState.CONNECTED);
        idle();
        assertEquals("Connected to Berlin", text(root, R.id.status));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chronometer).getVisibility());
        // Tapping while connected sends a different action, and the status shows "Disconnected"
        // right away.
        activity.findViewById(R.id.connectionButton).performClick();
        assertEquals("HACWaY", nextServiceAction());
        assertEquals("Disconnected", text(root, R.id.status));
        AndroidApplication.instance.serverHolder.setState(ConnectionState.ERROR);
        idle();
        assertEquals("Connection error", text(root, R.id.status));
    }

    @Test
    public void locationsSearchNarrowsByNameThenCountryAndPicks() {
        acceptPolicy();
        // The three servers share the flag code "de", so only name and country decide the matches.
        AndroidApplication.instance.database.serverDao().replaceAll(Arrays.asList(
                CoreDataTest.server("10.0.0.1", "Berlin", "Berlin", "Germany", "de"),
                CoreDataTest.server("10.0.0.2", "Paris", "Paris", "France", "de"),
                CoreDataTest.server("10.0.0.3", "Germantown", "Germantown", "USA", "de")));
        MainActivity activity = launch();
        activity.findViewById(R.id.locationsIcon).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        EditText search = sheet.findViewById(R.id.searchEditText);
        RecyclerView list = sheet.findViewById(R.id.locationsList);
        LocationsListAdapter adapter = (LocationsListAdapter) list.getAdapter();

        // "germ" matches Germantown by name and Berlin by its country, Germany. Paris matches
        // neither, so the two matches sit at rows 1 and 3 out of the 4 counted.
        search.setText("germ");
        idle();
        // Name matches (Germantown) come before country-only matches (Berlin, Germany).
        assertEquals(4, adapter.itemCount);
        assertEquals(1003, adapter.getItemViewType(0));
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.flag)).getDrawable());
        assertEquals("Germantown", adapter.items.get(1).info.name);
        assertEquals("Berlin", adapter.items.get(3).info.name);
        assertEquals(10, adapter.getItemCount());

        // A query with no match shows the empty-result view.
        search.setText("zzz");
        idle();
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.searchEmptyResultView).getVisibility());

        search.setText("berlin");
        idle();
        assertEquals("Berlin", adapter.items.get(1).info.name);
        // A result with the same row count replaces the rows on screen.
        search.setText("paris");
        idle();
        assertEquals("Paris", adapter.items.get(1).info.name);
        assertEquals(View.GONE, sheet.findViewById(R.id.searchEmptyResultView).getVisibility());
        // Clicking row 1, the Paris entry, closes the sheet, stores that server's name and
        // address, and clears the search field.
        list.getChildAt(1).performClick();
        idle();
        assertFalse(sheet.isShowing());
        assertEquals("Paris", prefs().store.getString(AppConstants.KEY_SERVER_NAME, null));
        assertEquals("10.0.0.2", prefs().store.getString(AppConstants.KEY_SERVER_ADDRESS, null));
        assertEquals("", search.getText().toString());
    }

    @Test
    public void reportWithEmptyReviewShowsTheError() {
        acceptPolicy();
        MainActivity activity = launch();
        // Posting the event on the main-thread bus is what opens the report dialog.
        MainThreadEvents.post(new ConnectionReportEvent());
        idle();
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report.isShowing());
        // Sending with an empty review sets an error on the text field and keeps the dialog open.
        report.findViewById(R.id.btnSendReview).performClick();
        TextView review = report.findViewById(R.id.reviewText);
        assertEquals(activity.getString(R.string.text_empty_error), String.valueOf(review.getError()));
        assertTrue(report.isShowing());
    }

    @Test
    public void tvDeviceLoadsServersAndItsCardConnectsAndDisconnects() throws Exception {
        acceptPolicy();
        startApi();
        Application app = RuntimeEnvironment.getApplication();
        // With the TV UI mode set, MainActivity.create alone starts TvMainActivity and finishes
        // itself.
        shadowOf((UiModeManager) app.getSystemService(Context.UI_MODE_SERVICE))
                .setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).create();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(TvMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.get().isFinishing());

        // The TV screen's own start registers the device and loads the servers.
        TvMainActivity tv = Robolectric.buildActivity(TvMainActivity.class, next).setup().get();
        // This waits until the service, talking to the ApiServer, has stored a server name.
        runServiceUntil(() -> !prefs().getServerName().isEmpty());
        tv.findViewById(R.id.tvServerCard).performClick();
        answerVpnConsent(tv, Activity.RESULT_OK);
        runServiceUntil(HomeScreenTest::connected);
        String status = text(tv.getWindow().getDecorView(), R.id.tvStatus);
        // The status must equal "Connected to" plus the name of one of the servers the ApiServer
        // returned. Its entries are read as maps.
        assertTrue(status, server.servers.stream().anyMatch(s -> status.equals("Connected to " + ((Map<?, ?>) s).get("name"))));
        tv.findViewById(R.id.tvServerCard).performClick();
        // A second tap on the card disconnects, driven through the service in the same way.
        runServiceUntil(() -> AndroidApplication.instance.serverHolder.third == ConnectionState.DISCONNECTED);
        assertEquals("Disconnected", text(tv.getWindow().getDecorView(), R.id.tvStatus));
    }

    @Test
    public void needEmailFromTheApiOpensTheEmailScreenUntilSignedIn() throws Exception {
        // With needEmail set on the server's device data, the service run stores KEY_NEED_EMAIL.
        startApi().device.put("needEmail", true);
        MainActivity activity = launch();
        runServiceUntil(() -> prefs().preferences.getBoolean(AppConstants.KEY_NEED_EMAIL, false));
        // Agreeing to the policy while an email is needed opens EmailActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        assertEquals(EmailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Even with VPN consent granted, the power button opens EmailActivity again and does not
        // connect.
        activity.findViewById(R.id.connectionButton).performClick();
        answerVpnConsent(activity, Activity.RESULT_OK);
        assertEquals(EmailActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(connected());

        // Signed in, the power button connects.
        prefs().preferences.edit().putString(AppConstants.KEY_EMAIL_TOKEN, "token").commit();
        activity.findViewById(R.id.connectionButton).performClick();
        runServiceUntil(HomeScreenTest::connected);
    }
}
