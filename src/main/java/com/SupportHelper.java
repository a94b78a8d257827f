package com;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import java.io.File;

// Holds a screen's context: shows errors, closes its dialog, and gives the files kept per session.
public final class SupportHelper {
    public final Object context;
    public Dialog dialog;

    public SupportHelper(Object context) {
        this.context = context;
    }

    public final void showError(String message) {
        Toast.makeText((Context) context, message, Toast.LENGTH_LONG).show();
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public final File sessionFile(String sessionId, String name) {
        File dir = new File(new File(((Context) context).getFilesDir(), "sessions"), sessionId);
        dir.mkdirs();
        return new File(dir, name);
    }
}
