/*
 * Renders real pixels, through native graphics on a fixed 360x640 dp xhdpi screen, and checks
 * colours. One test checks that the report dialog shows a different flag for each server's
 * country. The other checks that choosing the dark theme in settings makes the home and settings
 * screens dark with light text. Both tests store the policy flag first, so no consent dialog
 * covers the screens.
 */
package com.selbenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.UiModeManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.AppConstants;
import com.ConnectionReportEvent;
import com.Preferences;
import com.MainThreadEvents;
import com.selbenia.ui.MainActivity;
import com.selbenia.ui.SettingsActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ResourcesTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Preferences prefs() {
        return new Preferences(RuntimeEnvironment.getApplication(), 1);
    }

    private static Bitmap draw(View view) {
        // The view must already be laid out: Bitmap.createBitmap throws on a zero width or height.
        // The activities passed in are built with visible() for this reason.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void reportShowsADistinctFlagForEachServerCountry() {
        prefs().preferences.edit().putBoolean(AppConstants.KEY_PP_ACCEPTED, true).commit();
        // Three servers with distinct country codes, one for each host that the loop selects.
        AndroidApplication.instance.database.serverDao().replaceAll(Arrays.asList(
                CoreDataTest.server("10.0.0.1", "Germany", "Frankfurt", "Germany", "DE"),
                CoreDataTest.server("10.0.0.2", "Netherlands", "Amsterdam", "Netherlands", "NL"),
                CoreDataTest.server("10.0.0.3", "United States", "New York", "United States", "US")));
        Robolectric.buildActivity(MainActivity.class).setup().get();
        Set<Integer> colors = new HashSet<>();
        for (String host : new String[] {"10.0.0.1", "10.0.0.2", "10.0.0.3"}) {
            // Selecting a host is done by storing its address before each report event.
            prefs().store.edit().putString(AppConstants.KEY_SERVER_ADDRESS, host).commit();
            MainThreadEvents.post(new ConnectionReportEvent());
            idle();
            Dialog report = ShadowDialog.getLatestDialog();
            assertTrue(report.isShowing());
            Drawable flag = ((ImageView) report.findViewById(R.id.currentFlag)).getDrawable();
            assertNotNull(host, flag);
            // Each flag is drawn at its intrinsic size and its centre pixel is sampled. Only the
            // centre colour tells the flags apart.
            Bitmap bitmap = Bitmap.createBitmap(flag.getIntrinsicWidth(), flag.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            flag.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            flag.draw(new Canvas(bitmap));
            colors.add(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2));
            // Dismissed so that each round opens and reads a new report.
            report.dismiss();
            idle();
        }
        // Three different centre colours means each country got its own flag.
        assertEquals(3, colors.size());
    }

    @Test
    public void choosingDarkTurnsHomeAndSettingsDarkWithLightText() {
        prefs().preferences.edit().putBoolean(AppConstants.KEY_PP_ACCEPTED, true).commit();
        SettingsActivity light = Robolectric.buildActivity(SettingsActivity.class).setup().visible().get();
        Bitmap before = draw(light.getWindow().getDecorView());
        // Before the change, a pixel 10 px from the left and bottom edges has luminance above 0.8,
        // which means a light background.
        assertTrue(Color.luminance(before.getPixel(10, before.getHeight() - 10)) > 0.8f);
        light.findViewById(R.id.themeLayout).performClick();
        idle();
        // Item index 2 is the dark choice. SettingsTest stores this same index as the theme mode.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        UiModeManager uiMode = RuntimeEnvironment.getApplication().getSystemService(UiModeManager.class);
        // The choice reaches the platform as an application night mode request.
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiMode).getApplicationNightMode());
        // The platform applies the night mode the app asked for to the configuration.
        RuntimeEnvironment.setQualifiers("+night");

        // Activities built after the qualifier change load night resources.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().visible().get();
        ViewGroup power = home.findViewById(R.id.connectionButton);
        // The three texts checked are the home status, the power button's second child and the
        // first child of the theme row. Each must have luminance above 0.6.
        TextView[] texts = {home.findViewById(R.id.status), (TextView) power.getChildAt(1),
                (TextView) ((ViewGroup) settings.findViewById(R.id.themeLayout)).getChildAt(0)};
        for (TextView text : texts) {
            assertTrue(text.getText().toString(), Color.luminance(text.getCurrentTextColor()) > 0.6f);
        }
        // The power button's card is dark from the first showing, so its light label reads on it.
        Bitmap card = draw(power);
        // Sampled at the horizontal centre, 4 px from the top, the card must be darker than 0.3.
        assertTrue(Color.luminance(card.getPixel(card.getWidth() / 2, 4)) < 0.3f);
        for (Activity activity : new Activity[] {home, settings}) {
            Bitmap screen = draw(activity.getWindow().getDecorView());
            // On both screens, the bottom-left sample must be below 0.1, much darker than the 0.8
            // seen before the change.
            assertTrue(Color.luminance(screen.getPixel(10, screen.getHeight() - 10)) < 0.1f);
        }
    }
}
