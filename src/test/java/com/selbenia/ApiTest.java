/*
 * Before each test, a new API server is started and its url is stored as the base URL.
 * EmailActivity is then opened, given an address and asked for a code, and setUp waits until the
 * server's log shows the code it issued. Each test then submits that code, a different one, or the
 * right one after the server has stopped, and checks the finish state, the error display and the
 * stored token.
 */
package com.selbenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.AppConstants;
import com.Preferences;
import com.selbenia.stub.ApiServer;
import com.selbenia.ui.EmailActivity;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// The sign-in confirmation through the real client against the API stand-in: the three kinds of
// answer ResultCallback branches on (a token, a 400, no answer at all).
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private ApiServer server;
    private EmailActivity activity;
    private Preferences prefs;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(0);
        prefs = new Preferences(RuntimeEnvironment.getApplication(), 1);
        // commit writes synchronously, so the URL is stored before the activity is built and reads
        // it.
        prefs.prefs.edit().putString(AppConstants.KEY_API_BASE_URL, server.url).commit();
        activity = Robolectric.buildActivity(EmailActivity.class).setup().get();
        activity.emailField.setText("ann@example.org");
        activity.sendCode();
        activity.codeButton.performClick();
        await(() -> codeFromLog() != null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String codeFromLog() {
        synchronized (server) {
            for (String line : server.log) {
                if (line.startsWith("sign-in code for ann@example.org: ")) {
                    // Takes the text after the last space, so a log line ending in ": 123456"
                    // yields "123456".
                    return line.substring(line.lastIndexOf(' ') + 1);
                }
            }
        }
        return null;
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds, running queued main-looper tasks
        // each round so that UI-thread callbacks run under Robolectric.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checks once more after the loop, so a condition met in the last round still passes.
        assertTrue("no answer in time", done.getAsBoolean());
    }

    private void submit(String code) throws InterruptedException {
        activity.codeField.setText(code);
        activity.submitCode();
        // Submitting disables the done button at once; the wait then ends on finishing or on
        // re-enabling.
        assertFalse(activity.doneButton.isEnabled());
        await(() -> activity.isFinishing() || activity.doneButton.isEnabled());
    }

    @Test
    public void rightCodeStoresTheServersTokenAndCloses() throws Exception {
        submit(codeFromLog());
        assertTrue(activity.isFinishing());
        String token = prefs.store.getString(AppConstants.TOKEN_KEY, "");
        assertTrue(server.tokens.containsKey(token));
    }

    @Test
    public void wrongCodeIsRefusedWith400AndShowsTheCodeError() throws Exception {
        String right = codeFromLog();
        // Always sends a code that differs from the issued one: if the issued code is 000000,
        // 111111 is sent instead.
        submit(right.equals("000000") ? "111111" : "000000");
        assertFalse(activity.isFinishing());
        assertNotNull(activity.codeInputLayout.getError());
        // The token preference stays empty when the code is refused.
        assertEquals("", prefs.store.getString(AppConstants.TOKEN_KEY, ""));
    }

    @Test
    public void unreachableServerShowsTheApiErrorAndReenablesTheForm() throws Exception {
        // Stopping the server before submitting makes the request get no answer at all.
        server.stop();
        submit(codeFromLog());
        assertFalse(activity.isFinishing());
        assertNull(activity.codeInputLayout.getError());
        // The progress indicator is hidden again after the failure.
        assertEquals(View.GONE, activity.doneProgress.getVisibility());
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals("", prefs.store.getString(AppConstants.TOKEN_KEY, ""));
    }
}
