package com;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

/** A password field's show/hide icon, activated while the password is shown. */
public final class PasswordToggleDelegate {
    public EditText editText;
    public View endIcon;

    public final void updateEndIcon() {
        if (this.endIcon != null && this.editText != null) {
            this.endIcon.setActivated(!(this.editText.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
