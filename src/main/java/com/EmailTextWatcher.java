/*
 * Watches an EmailActivity's email input. Only the after-change callback acts; the other two are
 * empty, so the error clears after any edit, including a deletion.
 */
package com;

import android.text.Editable;
import android.text.TextWatcher;

import com.selbenia.ui.EmailActivity;

// Clears the email field's error once the text changes.
public final class EmailTextWatcher implements TextWatcher {
    public final EmailActivity activity;
    public final int type;

    public EmailTextWatcher(EmailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Passing null removes the error message, so an old error does not stay on screen while
        // the user types.
        this.activity.emailInputLayout.setError(null);
    }
}
