/*
 * Exercises the settings screen and the split-apps list through Robolectric. Each test starts an
 * ApiServer and stores its url as the API base URL. Asynchronous results are reached with waitFor,
 * which EmailTest also uses: it runs the main looper between short sleeps until a condition holds.
 * The tests check stored toggles and dialog picks, the system settings screens opened, the
 * excluded-IP table and its summary, the sections and toggles of the split-apps list, and deleting
 * personal data.
 */
package com.selbenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.AppConstants;
import com.AppEntry;
import com.ConnectionState;
import com.Preferences;
import com.selbenia.stub.ApiServer;
import com.selbenia.ui.SettingsActivity;
import com.selbenia.ui.SettingsSplitAppsActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private ApiServer server;
    private Preferences prefs;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(0);
        prefs = new Preferences(AndroidApplication.instance, 1);
        // The URL is stored before any test opens the activity.
        prefs.prefs.edit().putString(AppConstants.KEY_API_BASE_URL, server.url).apply();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Allows up to 300 rounds of idle plus a 10 ms sleep, about 3 seconds. A final idle and assert
     * follow, so a condition that is already true costs one idle. It is package-private because
     * EmailTest calls it.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    private void click(SettingsActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void togglesAreStoredAndReadBackOnReopen() {
        SettingsActivity a = open();
        // Vibration is on by default.
        assertTrue(((CompoundButton) a.findViewById(R.id.vibrateSwitch)).isChecked());
        click(a, R.id.vibrateSwitchLayout);
        click(a, R.id.bypassLocalTrafficSwitchLayout);
        assertFalse(prefs.prefs.getBoolean(AppConstants.KEY_VIBRATE, true));
        assertTrue(prefs.prefs.getBoolean(AppConstants.KEY_BYPASS_LOCAL_TRAFFIC, false));
        // Protocol: pick XRay in its dialog.
        click(a, R.id.protocolLayout);
        // List item 1 is XRay, which is stored as protocol 1 and shown by name when the screen is
        // reopened.
        shadowOf(latestDialog()).clickOnItem(1);
        assertEquals(1, prefs.prefs.getInt(AppConstants.KEY_PROTOCOL, 0));

        // A second, freshly opened activity shows the stored values.
        SettingsActivity b = open();
        assertFalse(((CompoundButton) b.findViewById(R.id.vibrateSwitch)).isChecked());
        assertTrue(((CompoundButton) b.findViewById(R.id.bypassLocalTrafficSwitch)).isChecked());
        assertEquals("XRay", ((TextView) b.findViewById(R.id.protocolView)).getText().toString());
    }

    @Test
    public void splitTunnelingShowsAndHidesItsRowsAndOffersReconnectWhileConnected() {
        // The holder is set to connected before the screen opens, so that toggling split
        // tunnelling shows the reconnect dialog.
        AndroidApplication.instance.serverHolder.setState(ConnectionState.CONNECTED);
        SettingsActivity a = open();
        View ips = a.findViewById(R.id.excludeIpLayout);
        View apps = a.findViewById(R.id.excludeAppsLayout);
        assertEquals(View.GONE, ips.getVisibility());
        click(a, R.id.splitTunnelingSwitchLayout);
        assertEquals(View.VISIBLE, ips.getVisibility());
        assertEquals(View.VISIBLE, apps.getVisibility());
        assertTrue(prefs.isSplitTunnelingEnabled());
        // The change applies on the next connection: the dialog's button reconnects.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(AndroidApplication.instance).getNextStartedService();
        // The positive button sends this action string to the service.
        assertEquals("Ejxldd", service.getAction());
        click(a, R.id.splitTunnelingSwitchLayout);
        assertEquals(View.GONE, ips.getVisibility());
        assertEquals(View.GONE, apps.getVisibility());
        // A newly opened screen keeps the rows hidden once the setting is off.
        assertEquals(View.GONE, open().findViewById(R.id.excludeIpLayout).getVisibility());
    }

    @Test
    public void systemScreenRowsAndTheme() {
        SettingsActivity a = open();
        click(a, R.id.killSwitchLayout);
        // The kill switch row opens the system VPN settings, and the notification row opens the
        // app's notification settings.
        assertEquals(Settings.ACTION_VPN_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        click(a, R.id.hideNotificationLayout);
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
        click(a, R.id.themeLayout);
        shadowOf(latestDialog()).clickOnItem(2);
        // Theme item 2 is stored as the integer 2.
        assertEquals(2, prefs.prefs.getInt(AppConstants.KEY_THEME_MODE, -1));
    }

    @Test
    public void excludedIpReachesTheTableAndTheSummary() throws Exception {
        prefs.setSplitTunnelingEnabled(true);
        SettingsActivity a = open();
        click(a, R.id.excludeIpLayout);
        AlertDialog dialog = latestDialog();
        ((EditText) shadowOf(dialog).getView()).setText("10.1.2.0/24\n192.168.5.7");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rows are written asynchronously, so the test waits until both appear.
        waitFor(() -> excludedIps().size() == 2);
        assertTrue(excludedIps().contains("10.1.2.0/24"));
        TextView summary = a.findViewById(R.id.excludedIps);
        waitFor(() -> summary.getText().toString().contains("192.168.5.7"));
        // Editing again starts from the stored list; emptying it clears the table.
        click(a, R.id.excludeIpLayout);
        dialog = latestDialog();
        EditText edit = (EditText) shadowOf(dialog).getView();
        // The dialog opens with the stored list already filled in.
        assertTrue(edit.getText().toString().contains("10.1.2.0/24"));
        edit.setText("");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> excludedIps().isEmpty());
    }

    private List<String> excludedIps() {
        List<String> out = new ArrayList<>();
        // Reads the table directly with SQL. try-with-resources closes the cursor.
        try (Cursor c = AndroidApplication.instance.database.getWritableDatabase().rawQuery("SELECT ip FROM exclude_ips", null)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    private static void install(String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        // Registered through Robolectric's package manager shadow. FLAG_SYSTEM marks an app as a
        // system app.
        shadowOf(AndroidApplication.instance.getPackageManager()).installPackage(info);
    }

    @Test
    public void splitAppsListHasThreeSectionsAndAToggleIsStored() throws Exception {
        install("com.example.mail", "Mail", 0);
        install("com.example.clock", "Clock", ApplicationInfo.FLAG_SYSTEM);
        prefs.setSplitTunnelingEnabled(true);
        SettingsActivity settings = open();
        click(settings, R.id.excludeAppsLayout);
        // Settings starts the list for a result, and the test builds the list from that same
        // intent.
        Intent intent = shadowOf(settings).getNextStartedActivityForResult().intent;
        ActivityController<SettingsSplitAppsActivity> c = Robolectric.buildActivity(SettingsSplitAppsActivity.class, intent).setup();
        SettingsSplitAppsActivity a = c.get();
        // The list loads asynchronously, so the test waits for more than two items.
        waitFor(() -> a.adapter.items.size() > 2);
        // The headers carry sections 1, 2 and 3, in that order.
        assertEquals(List.of(1, 2, 3), sections(a));
        // While nothing is excluded, the first item is a placeholder.
        AppEntry listed = (AppEntry) a.adapter.items.get(0);
        assertTrue(listed.isPlaceholder);
        AppEntry mail = entry(a, "com.example.mail");
        assertFalse(mail.isSystem || mail.isExcluded);
        assertTrue(entry(a, "com.example.clock").isSystem);

        CheckBox box = null;
        for (int i = 0; i < a.recyclerView.getChildCount(); i++) {
            // A row's second child is its check box, and the box's tag is its AppEntry, matched by
            // identity.
            CheckBox b = (CheckBox) ((android.view.ViewGroup) a.recyclerView.getChildAt(i)).getChildAt(1);
            if (b.getTag() == mail) box = b;
        }
        box.performClick();
        // An app listed once and since uninstalled neither shows nor counts.
        AndroidApplication.instance.database.splitAppDao().insert("com.example.gone");
        waitFor(() -> AndroidApplication.instance.database.splitAppDao().getAll().contains("com.example.mail"));
        // The list is reloaded: the app now opens the first section, whose header counts it.
        waitFor(() -> "com.example.mail".equals(((AppEntry) a.adapter.items.get(0)).packageName));
        AppEntry first = (AppEntry) a.adapter.items.get(0);
        assertTrue(first.isHeader && first.isExcluded && first.sectionCount == 1);
        assertEquals(List.of(1, 2, 3), sections(a));
        TextView summary = settings.findViewById(R.id.splitApps);
        waitFor(() -> summary.getText().toString().contains("Mail"));

        // Mode switch in settings, then the toolbar's back button closes the list with a result.
        click(settings, R.id.splitAppsInvert);
        assertTrue(prefs.isAllowedAppsMode());
        assertEquals(settings.getString(R.string.settingsAllowedApps), ((TextView) settings.findViewById(R.id.splitAppsTitle)).getText().toString());
        ((android.view.ViewGroup) a.findViewById(R.id.toolbar)).getChildAt(0).performClick();
        assertTrue(a.isFinishing());
        assertEquals(-1, shadowOf(a).getResultCode());
    }

    private static List<Integer> sections(SettingsSplitAppsActivity a) {
        List<Integer> out = new ArrayList<>();
        for (Object o : a.adapter.items) {
            if (((AppEntry) o).isHeader) out.add(((AppEntry) o).section);
        }
        return out;
    }

    private static AppEntry entry(SettingsSplitAppsActivity a, String pkg) {
        for (Object o : a.adapter.items) {
            if (((AppEntry) o).packageName.equals(pkg)) return (AppEntry) o;
        }
        // Fails the test with the package name when no item has that package name.
        throw new AssertionError(pkg);
    }

    @Test
    public void deletePersonalDataClearsEmailAndToken() throws Exception {
        prefs.prefs.edit().putString(AppConstants.KEY_EMAIL, "me@example.org").putString(AppConstants.KEY_EMAIL_TOKEN, "t1").apply();
        SettingsActivity a = open();
        // The delete request goes to the ApiServer, and the stored values are cleared
        // asynchronously.
        click(a, R.id.deletePersonalData);
        waitFor(() -> prefs.prefs.getString(AppConstants.KEY_EMAIL_TOKEN, "").isEmpty());
        assertEquals("", prefs.prefs.getString(AppConstants.KEY_EMAIL, "x"));
        // The server log gets an entry beginning with "deleted".
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("deleted")));
    }
}
