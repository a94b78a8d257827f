/*
 * Sends a click on an email-screen button to the matching EmailActivity action, chosen by the type
 * fixed at construction.
 */
package com;

import android.view.View;

import com.selbenia.ui.EmailActivity;

// Email screen buttons: 0 back, 1 next (send the code), 2 done (confirm the code).
public final class ActivityClickListener implements View.OnClickListener {
    public final EmailActivity activity;
    public final int type;

    public ActivityClickListener(EmailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.sendCode();
                return;
            // Any type other than 0 or 1, not only 2, confirms the entered code.
            default:
                this.activity.submitCode();
        }
    }
}
