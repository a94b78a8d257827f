package com;

import android.view.View;
import android.widget.EditText;

/** A text field's clear icon, shown only while the field has text. */
public final class ClearTextIconDelegate {
    public EditText editText;
    public View endIcon;

    public final void refreshEndIcon() {
        if (this.endIcon != null && this.editText != null) {
            this.endIcon.setVisibility(this.editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
        }
    }
}
