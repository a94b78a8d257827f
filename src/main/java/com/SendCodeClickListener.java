/*
 * Either switches the activity back to its login form or, for any nonzero type, records the email
 * and requests a sign-in code, then reveals the code field and the done button.
 */
package com;

import android.view.View;

import com.selbenia.ui.EmailActivity;

// On the confirm form: 0 (the email shown) goes back to the email form; 1 sends the code to that email.
public final class SendCodeClickListener implements View.OnClickListener {
    public final EmailActivity activity;
    public final String email;
    public final int type;

    public SendCodeClickListener(EmailActivity activity, String email, int type) {
        this.activity = activity;
        this.email = email;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        final EmailActivity activity = this.activity;
        if (this.type == 0) {
            activity.findViewById(com.selbenia.R.id.confirmLayout).setVisibility(View.GONE);
            activity.findViewById(com.selbenia.R.id.loginLayout).setVisibility(View.VISIBLE);
            // Re-enabling next lets the user submit the email form again.
            activity.nextButton.setEnabled(true);
            return;
        }
        // The email is saved on the activity and in preferences before the request, so both hold
        // it even if sending fails.
        activity.email = this.email;
        activity.prefs.store.edit().putString(AppConstants.KEY_EMAIL, this.email).apply();
        activity.codeInputLayout.setError(null);
        // The old error is cleared before the request, which goes out with a null second field.
        activity.apiClient.sendCode(new CodeRequest(this.email, null)).enqueue(new ResultCallback(0, null));
        activity.codeInputLayout.setVisibility(View.VISIBLE);
        activity.doneButton.setVisibility(View.VISIBLE);
        // From here the done button goes to the activity's handler 2.
        activity.doneButton.setOnClickListener(new ActivityClickListener(activity, 2));
    }
}
