/*
 * Fluent wrapper that configures the one AppAlertDialog created at construction; each setter
 * returns the builder, and show displays the dialog.
 */
package com;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class AlertDialogBuilder {
    public final AppAlertDialog dialog;

    public AlertDialogBuilder(Context context) {
        this.dialog = new AppAlertDialog(context);
    }

    public final AlertDialogBuilder setTitle(CharSequence title) {
        this.dialog.setTitle(title);
        return this;
    }

    public final AlertDialogBuilder setMessage(CharSequence message) {
        this.dialog.setMessage(message);
        return this;
    }

    public final AlertDialogBuilder setView(View view) {
        this.dialog.setView(view);
        return this;
    }

    /**
     * Setting the same button kind again replaces the earlier one, because AlertDialog keeps one
     * button per slot.
     */
    public final AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.dialog.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        return this;
    }

    public final AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.dialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        return this;
    }

    /**
     * Shows the dialog built so far and returns it, so the caller can keep it and dismiss it
     * later.
     */
    public final AppAlertDialog show() {
        this.dialog.show();
        return this.dialog;
    }
}
