/*
 * Drives the email sign-in screen through Robolectric against an ApiServer. Each test first writes
 * that server's url as the API base URL, then builds the activity. After each test the server is
 * stopped. Clicks go through a helper that runs the main looper, so work posted by a click is done
 * before the asserts. The tests cover refusing an empty email, the request-code-then-confirm flow,
 * and tapping the shown email to go back to the email form.
 */
package com.selbenia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.AppConstants;
import com.Preferences;
import com.selbenia.stub.ApiServer;
import com.selbenia.ui.EmailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmailTest {
    private ApiServer server;
    private Preferences prefs;
    private EmailActivity a;

    @Before
    public void setUp() throws Exception {
        server = new ApiServer(0);
        prefs = new Preferences(AndroidApplication.instance, 1);
        // The URL is written before the activity is built on the next line, so it is already
        // stored whenever the activity reads it.
        prefs.prefs.edit().putString(AppConstants.KEY_API_BASE_URL, server.url).apply();
        a = Robolectric.buildActivity(EmailActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Stopped after every test, so the next test's setUp gets a fresh server and empty code
        // and token maps.
        server.stop();
    }

    private void click(View v) {
        v.performClick();
        // performClick only queues some of the screen's work on the main looper, so it is run here
        // before any assertion reads the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emptyEmailShowsTheErrorAndKeepsTheForm() {
        a.emailField.setText("");
        click(a.nextButton);
        assertEquals(a.getString(R.string.incorrect_email), a.emailInputLayout.getError());
        // The confirm layout stays hidden, so an invalid email never moves the screen to the code
        // step.
        assertEquals(View.GONE, a.findViewById(R.id.confirmLayout).getVisibility());
        // Typing clears the error.
        a.emailField.setText("m");
        // The error is checked as soon as the text changes, with no looper idle in between.
        assertNull(a.emailInputLayout.getError());
    }

    @Test
    public void wrongCodeShowsTheErrorAndTheRightCodeStoresTheToken() throws Exception {
        a.emailField.setText("me@example.org");
        click(a.nextButton);
        assertEquals(View.VISIBLE, a.findViewById(R.id.confirmLayout).getVisibility());
        click(a.codeButton);
        // The code request leaves the main thread, so the test polls server.codes through
        // SettingsTest.waitFor, which allows up to 300 rounds of 10 ms.
        SettingsTest.waitFor(() -> server.codes.containsKey("me@example.org"));
        String code = server.codes.get("me@example.org");

        // An empty code is refused before any request, a wrong one by the server (400).
        click(a.doneButton);
        assertEquals(a.getString(R.string.incorrect_code), a.codeInputLayout.getError());
        a.codeInputLayout.setError(null);
        // Always types a code that differs from the issued one: if the server issued "000000",
        // "111111" is typed, otherwise "000000".
        a.codeField.setText(code.equals("000000") ? "111111" : "000000");
        click(a.doneButton);
        // The rejection comes back asynchronously, so the test waits for the error to appear. It
        // then checks that the button can be used again and that no token was stored.
        SettingsTest.waitFor(() -> a.codeInputLayout.getError() != null);
        assertTrue(a.doneButton.isEnabled());
        assertEquals("", prefs.prefs.getString(AppConstants.KEY_EMAIL_TOKEN, ""));

        a.codeField.setText(code);
        click(a.doneButton);
        SettingsTest.waitFor(() -> a.isFinishing());
        // Compares against the first key of server.tokens, so the test expects the server to have
        // issued exactly one token in this run.
        assertEquals(server.tokens.keySet().iterator().next(), prefs.prefs.getString(AppConstants.KEY_EMAIL_TOKEN, ""));
        assertEquals("me@example.org", prefs.prefs.getString(AppConstants.KEY_EMAIL, ""));
    }

    @Test
    public void tappingTheEmailGoesBackToTheEmailForm() {
        a.emailField.setText("me@example.org");
        click(a.nextButton);
        // Tapping the email shown on the confirm step must restore the email form and re-enable
        // the next button.
        click(a.findViewById(R.id.emailView));
        assertEquals(View.VISIBLE, a.findViewById(R.id.loginLayout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.confirmLayout).getVisibility());
        assertTrue(a.nextButton.isEnabled());
    }
}
