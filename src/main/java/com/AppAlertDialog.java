/*
 * Plain AlertDialog subclass with nothing added; AlertDialogBuilder creates and shows it.
 */
package com;

import android.app.AlertDialog;
import android.content.Context;

public final class AppAlertDialog extends AlertDialog {
    public AppAlertDialog(Context context) {
        super(context);
    }
}
