/*
 * Runs a two-step email login: the user types an email, the screen swaps to a code form, and the
 * code is confirmed through the API together with the stored email. onCreate binds the views and
 * prefills the email from preferences. sendCode checks the email and switches layouts. submitCode
 * sends the confirmation asynchronously, and showCodeError restores the form after an incomplete
 * attempt. Both actions hide the keyboard and disable their button before moving on.
 */
package com.selbenia.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ActivityClickListener;
import com.ApiCall;
import com.AppConstants;
import com.BaseActivity;
import com.CodeRequest;
import com.EmailEditorActionListener;
import com.EmailTextWatcher;
import com.FontProviderFinder;
import com.Formatter;
import com.google.android.material.textfield.TextInputLayout;
import com.Preferences;
import com.ResultCallback;
import com.SendCodeClickListener;
import com.ToastRunnable;

public class EmailActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    public TextInputLayout emailInputLayout;
    public EditText emailField;
    public Button nextButton;
    public TextInputLayout codeInputLayout;
    public EditText codeField;
    public Button codeButton;
    public Button doneButton;
    public View codeProgress;
    public View doneProgress;
    public Preferences prefs;
    /**
     * One API client is built when the activity instance is constructed and reused for every
     * confirmation it sends.
     */
    public final ApiCall apiClient = Formatter.apiFactory().createApi();
    /**
     * The email the code is confirmed for; submitCode refuses to send while it is null or empty,
     * and sendCode does not assign it.
     */
    public String email;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(com.selbenia.R.layout.activity_email);
        final Toolbar toolbar = findViewById(com.selbenia.R.id.toolbar);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 0));
        prefs = new Preferences(this, 1);
        emailInputLayout = findViewById(com.selbenia.R.id.emailInputLayout);
        emailField = emailInputLayout.getEditText();
        nextButton = findViewById(com.selbenia.R.id.btnNext);
        codeInputLayout = findViewById(com.selbenia.R.id.codeInputLayout);
        codeField = codeInputLayout.getEditText();
        codeButton = findViewById(com.selbenia.R.id.codeBtn);
        doneButton = findViewById(com.selbenia.R.id.doneBtn);
        codeProgress = findViewById(com.selbenia.R.id.codeProgress);
        doneProgress = findViewById(com.selbenia.R.id.doneProgress);
        emailField.addTextChangedListener(new EmailTextWatcher(this, 0));
        emailField.setOnEditorActionListener(new EmailEditorActionListener(this, 0));
        // Prefill with the previously stored email
        emailField.setText(prefs.preferences.getString(AppConstants.KEY_EMAIL, ""));
        nextButton.setOnClickListener(new ActivityClickListener(this, 1));
    }

    public final void submitCode() {
        final String code = codeField.getText().toString();
        // A missing code or email goes straight to showCodeError, which also re-enables the done
        // button, so nothing is sent.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(email)) {
            showCodeError();
            return;
        }
        FontProviderFinder.hideKeyboard(this, emailField);
        // Progress is shown and the button disabled before the call, which blocks repeat taps;
        // showCodeError is the shown path that reverses both.
        doneProgress.setVisibility(View.VISIBLE);
        doneButton.setEnabled(false);
        final CodeRequest request = new CodeRequest(email, code);
        // enqueue queues the request asynchronously, and ResultCallback with index 1 receives the
        // outcome for this activity.
        apiClient.confirmCode(request).enqueue(new ResultCallback(1, this));
    }

    public final void sendCode() {
        String emailText = emailField.getText().toString();
        // Only emptiness is checked, so any non-empty text moves on to the code form.
        if (TextUtils.isEmpty(emailText)) {
            emailInputLayout.setError(getString(com.selbenia.R.string.incorrect_email));
            return;
        }
        FontProviderFinder.hideKeyboard(this, emailField);
        nextButton.setEnabled(false);
        // Switch from the email form to the code confirmation form
        findViewById(com.selbenia.R.id.loginLayout).setVisibility(View.GONE);
        findViewById(com.selbenia.R.id.confirmLayout).setVisibility(View.VISIBLE);
        TextView emailView = findViewById(com.selbenia.R.id.emailView);
        emailView.setText(emailText);
        // Both listeners capture the email text as it was when this ran, so later edits to
        // emailField do not change what they act on.
        emailView.setOnClickListener(new SendCodeClickListener(this, emailText, 0));
        codeButton.setOnClickListener(new SendCodeClickListener(this, emailText, 1));
    }

    public final void showCodeError() {
        codeInputLayout.setError(getString(com.selbenia.R.string.incorrect_code));
        doneProgress.setVisibility(View.GONE);
        doneButton.setEnabled(true);
    }

    /**
     * Static so code that holds only an activity reference can report a failure. The toast is
     * posted through runOnUiThread so it runs on the UI thread whichever thread calls this.
     */
    public static void showApiError(final EmailActivity activity) {
        // Connectivity picks the text: api_fail when the device is online, no_internet_description
        // when it is not.
        final int message = FontProviderFinder.isOnline(activity)
            ? com.selbenia.R.string.api_fail
            : com.selbenia.R.string.no_internet_description;
        activity.runOnUiThread(new ToastRunnable(activity, 26, activity.getString(message)));
    }
}
