package com;

import android.view.KeyEvent;
import android.widget.TextView;

import com.selbenia.ui.EmailActivity;

// The keyboard's action on the email field sends the code, like the next button.
public final class EmailEditorActionListener implements TextView.OnEditorActionListener {
    public final EmailActivity activity;
    public final int type;

    public EmailEditorActionListener(EmailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        this.activity.sendCode();
        return true;
    }
}
